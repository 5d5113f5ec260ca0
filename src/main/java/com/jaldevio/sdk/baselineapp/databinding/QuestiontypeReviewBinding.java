/*
 * Abstract binding for the review question layout. It holds the ReviewModel variable under the
 * name vm rather than model, and exposes a LinearLayout as a public final field.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jaldevio.sdk.baselineapp.questionnaires.types.review.ReviewModel;

public abstract class QuestiontypeReviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @Bindable
  protected ReviewModel mVm;

  /**
   * linearLayout is stored as given and stays fixed for the binding's life. _localFieldCount is
   * the observer slot count.
   */
  protected QuestiontypeReviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }

  public abstract void setVm(@Nullable ReviewModel vm);

  @Nullable
  public ReviewModel getVm() {
    return mVm;
  }
}
