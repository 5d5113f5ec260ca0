/*
 * Abstract binding for the dropdown question layout. It holds the DropDownModel variable and
 * exposes two TextViews, dropdown and genericClear, as public final fields for direct access.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jaldevio.sdk.baselineapp.questionnaires.types.select.DropDownModel;

public abstract class QuestiontypeDropdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView dropdown;

  @NonNull
  public final TextView genericClear;

  @Bindable
  protected DropDownModel mModel;

  /**
   * Both views are stored as given and stay fixed for the binding's life. _localFieldCount goes
   * straight to ViewDataBinding as its observer slot count.
   */
  protected QuestiontypeDropdownBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView dropdown, TextView genericClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdown = dropdown;
    this.genericClear = genericClear;
  }

  public abstract void setModel(@Nullable DropDownModel model);

  @Nullable
  public DropDownModel getModel() {
    return mModel;
  }
}
