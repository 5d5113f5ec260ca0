/*
 * Abstract binding for the text question layout, holding the TextModel variable; a concrete
 * subclass must implement setModel.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jaldevio.sdk.baselineapp.questionnaires.types.text.TextModel;

public abstract class QuestiontypeTextBinding extends ViewDataBinding {
  @Bindable
  protected TextModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the observer slot count.
   */
  protected QuestiontypeTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable TextModel model);

  /**
   * Null until a model is stored.
   */
  @Nullable
  public TextModel getModel() {
    return mModel;
  }
}
