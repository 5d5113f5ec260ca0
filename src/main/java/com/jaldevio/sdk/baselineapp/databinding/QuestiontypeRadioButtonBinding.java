/*
 * Abstract binding for the radio button question layout, holding the RadioButtonModel variable; a
 * concrete subclass must implement setModel.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jaldevio.sdk.baselineapp.questionnaires.types.select.RadioButtonModel;

public abstract class QuestiontypeRadioButtonBinding extends ViewDataBinding {
  @Bindable
  protected RadioButtonModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the observer slot count.
   */
  protected QuestiontypeRadioButtonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable RadioButtonModel model);

  /**
   * Null until a model is stored.
   */
  @Nullable
  public RadioButtonModel getModel() {
    return mModel;
  }
}
