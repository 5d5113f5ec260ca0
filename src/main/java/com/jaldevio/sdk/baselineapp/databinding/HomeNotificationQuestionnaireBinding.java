/*
 * Base type for the home questionnaire row binding. It holds the NotificationQuestionItemVM, and
 * HomeNotificationQuestionnaireBindingImpl stores that model through setModel and maps it onto the
 * row's views.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldevio.sdk.baselineapp.subject.home.NotificationQuestionItemVM;

/**
 * Binding of the home_notification_questionnaire row, variable model.
 */
public abstract class HomeNotificationQuestionnaireBinding extends ViewDataBinding {

    @Bindable
    protected NotificationQuestionItemVM mModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observer slots; the Impl
     * passes 4.
     */
    protected HomeNotificationQuestionnaireBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The Impl stores the model, watches it in observer slot 3 and schedules a rebind.
     */
    public abstract void setModel(@Nullable NotificationQuestionItemVM model);

    @Nullable
    public NotificationQuestionItemVM getModel() {
        return mModel;
    }
}
