/*
 * Abstract binding for the hidden review layout. It holds the same ReviewModel type under the
 * variable vm and exposes no views.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jaldevio.sdk.baselineapp.questionnaires.types.review.ReviewModel;

public abstract class QuestiontypeReviewHiddenBinding extends ViewDataBinding {
  @Bindable
  protected ReviewModel mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the observer slot count.
   */
  protected QuestiontypeReviewHiddenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ReviewModel vm);

  /**
   * Null until a model is stored through setVm.
   */
  @Nullable
  public ReviewModel getVm() {
    return mVm;
  }
}
