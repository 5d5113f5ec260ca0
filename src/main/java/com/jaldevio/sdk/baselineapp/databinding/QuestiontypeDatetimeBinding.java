/*
 * Abstract binding for the date/time question layout. It holds the DateTimeModel variable and
 * exposes the genericClear TextView as a public final field, so callers can reach it without a
 * view lookup.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jaldevio.sdk.baselineapp.questionnaires.types.datetime.DateTimeModel;

public abstract class QuestiontypeDatetimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView genericClear;

  @Bindable
  protected DateTimeModel mModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the observer slot count.
   * genericClear is kept as given for the life of the binding.
   */
  protected QuestiontypeDatetimeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView genericClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericClear = genericClear;
  }

  public abstract void setModel(@Nullable DateTimeModel model);

  @Nullable
  public DateTimeModel getModel() {
    return mModel;
  }
}
