/*
 * Abstract binding for the VAS question layout. QuestiontypeVasBindingImpl supplies setModel and
 * the view updates.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jaldevio.sdk.baselineapp.questionnaires.types.vas.VASModel;

public abstract class QuestiontypeVasBinding extends ViewDataBinding {
  @Bindable
  protected VASModel mModel;

  /**
   * _localFieldCount is the observer slot count; the Impl passes 4.
   */
  protected QuestiontypeVasBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable VASModel model);

  /**
   * Null until setModel stores a model.
   */
  @Nullable
  public VASModel getModel() {
    return mModel;
  }
}
