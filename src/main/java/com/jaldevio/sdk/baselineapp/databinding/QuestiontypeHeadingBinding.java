/*
 * Abstract binding for the heading layout. QuestiontypeHeadingBindingImpl implements setModel and
 * draws the heading from the stored model.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jaldevio.sdk.baselineapp.questionnaires.types.heading.HeadingModel;

public abstract class QuestiontypeHeadingBinding extends ViewDataBinding {
  @Bindable
  protected HeadingModel mModel;

  /**
   * _localFieldCount is the observer slot count; the Impl passes 3.
   */
  protected QuestiontypeHeadingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable HeadingModel model);

  /**
   * Returns the model last stored by setModel, or null before any has been stored.
   */
  @Nullable
  public HeadingModel getModel() {
    return mModel;
  }
}
