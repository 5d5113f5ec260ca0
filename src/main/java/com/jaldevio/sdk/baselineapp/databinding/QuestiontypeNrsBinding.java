/*
 * Abstract binding for the NRS question layout. QuestiontypeNrsBindingImpl supplies setModel and
 * all the view updates.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jaldevio.sdk.baselineapp.questionnaires.types.nrs.NRSModel;

public abstract class QuestiontypeNrsBinding extends ViewDataBinding {
  @Bindable
  protected NRSModel mModel;

  /**
   * _localFieldCount is the observer slot count; the Impl passes 4.
   */
  protected QuestiontypeNrsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable NRSModel model);

  /**
   * Null until setModel stores a model.
   */
  @Nullable
  public NRSModel getModel() {
    return mModel;
  }
}
