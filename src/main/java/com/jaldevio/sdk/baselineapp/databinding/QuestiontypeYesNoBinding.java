/*
 * Holds the YesNoModel that a yes/no question row is bound to. Subclasses supply setModel, which
 * must store the value in mModel, because getModel returns only that field.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jaldevio.sdk.baselineapp.questionnaires.types.yesno.YesNoModel;

public abstract class QuestiontypeYesNoBinding extends ViewDataBinding {
  @Bindable
  protected YesNoModel mModel;

  protected QuestiontypeYesNoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable YesNoModel model);

  @Nullable
  public YesNoModel getModel() {
    return mModel;
  }
}
