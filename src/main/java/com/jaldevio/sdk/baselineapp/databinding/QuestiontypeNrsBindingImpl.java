/*
 * Binds an NRS question row to an NRSModel using the same single-flag scheme as the heading row.
 * setModel, invalidateAll or any observed change sets mDirty and requests a rebind, and
 * executeBindings rewrites every view. Only the model and its hidden, errorMessageShow and
 * errorMessage observables are watched. The question text, options, answer and labels come from
 * plain getters and refresh only on such a rebind.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds an NRS/VRS question row: the question, its error line, one radio button per scale value
 * (a tap goes to model.onCheckedChanged) and the min and max labels. Any observed change rebinds
 * the whole row.
 */
public class QuestiontypeNrsBindingImpl extends QuestiontypeNrsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.jaldevio.sdk.baselineapp.questionnaires.view.RadioButtonGroup mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public QuestiontypeNrsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Index 0 is the root, 1 the question, 2 the error line, 3 the RadioButtonGroup, 4 the min
        // label and 5 the max label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuestiontypeNrsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Observer slots: 0 model, 1 hidden, 2 errorMessageShow, 3 errorMessage.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jaldevio.sdk.baselineapp.questionnaires.view.RadioButtonGroup) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (com.jaldevio.sdk.baselineapp.BR.model == variableId) {
            setModel((com.jaldevio.sdk.baselineapp.questionnaires.types.nrs.NRSModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.jaldevio.sdk.baselineapp.questionnaires.types.nrs.NRSModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirty = true;
        }
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.model);
        super.requestRebind();
    }

    /**
     * Any slot or property change, whether from the model itself or from one of its three
     * observables, triggers a full rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a change that arrives while binding marks the row dirty again.
        synchronized(this) {
            mDirty = false;
        }
        com.jaldevio.sdk.baselineapp.questionnaires.types.nrs.NRSModel model = mModel;
        // Registration is redone on every pass so the watch follows the model's current
        // observables; a null model unregisters slots 1 to 3.
        updateRegistration(1, model == null ? null : model.hidden);
        updateRegistration(2, model == null ? null : model.errorMessageShow);
        updateRegistration(3, model == null ? null : model.errorMessage);
        // A non-null model must have hidden, errorMessageShow and errorMessage set, because all
        // three are read without null checks. A null model shows the row with no question and no
        // error line.
        this.mboundView0.setVisibility(model != null && model.hidden.get() ? android.view.View.GONE : android.view.View.VISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, model == null ? null : model.getQuestionText());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model == null ? null : model.errorMessage.get());
        // The error line is shown only while errorMessageShow is true, but its text is set either
        // way.
        this.mboundView2.setVisibility(model != null && model.errorMessageShow.get() ? android.view.View.VISIBLE : android.view.View.GONE);
        // The listener passed is a method reference bound to the model read in this pass, not to
        // mModel. A null model passes null for the options, the answer and the listener.
        this.mboundView3.setOptions(model == null ? null : model.getQuestionOptions(), model == null ? null : model.getAnswer(),
                model == null ? null : model::onCheckedChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, model == null ? null : model.getMinLabel());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, model == null ? null : model.getMaxLabel());
    }
    // dirty flag
    private boolean mDirty = true;
}
