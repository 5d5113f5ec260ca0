/*
 * Holds the ViewAllQuestionnairesItemVM that a list row shows. The abstract setModel is expected
 * to store the model in mModel, the field getModel returns, and to schedule the row's rebind.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires.ViewAllQuestionnairesItemVM;

/**
 * Binding of the view_all_questionnaires_list_item row, variable model.
 */
public abstract class ViewAllQuestionnairesListItemBinding extends ViewDataBinding {

    @Bindable
    protected ViewAllQuestionnairesItemVM mModel;

    protected ViewAllQuestionnairesListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable ViewAllQuestionnairesItemVM model);

    @Nullable
    public ViewAllQuestionnairesItemVM getModel() {
        return mModel;
    }
}
