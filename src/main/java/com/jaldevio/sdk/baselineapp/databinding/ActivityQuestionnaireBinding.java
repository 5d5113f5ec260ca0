/*
 * Abstract binding for the questionnaire screen, exposing the pager and the vm variable; a
 * subclass stores the vm and binds it.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireVM;

/**
 * Binding of the activity_questionnaire layout, variable vm.
 */
public abstract class ActivityQuestionnaireBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor.
     */
    @NonNull
    public final ViewPager vpMain;

    @Bindable
    protected QuestionnaireVM mVm;

    protected ActivityQuestionnaireBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ViewPager vpMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vpMain = vpMain;
    }

    /**
     * Implemented by the subclass, which stores the vm and schedules a rebind.
     */
    public abstract void setVm(@Nullable QuestionnaireVM vm);

    @Nullable
    public QuestionnaireVM getVm() {
        return mVm;
    }
}
