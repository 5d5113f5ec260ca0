/*
 * Shows a heading row from a HeadingModel and hides the whole row while model.hidden is true.
 * Instead of per-field bits it keeps one mDirty flag. setModel, invalidateAll and any change in
 * any observed slot set that flag and request a rebind. executeBindings clears it and rewrites
 * both views from the current model.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a heading, label or splash row: the heading text with its filled placeholders. Any
 * observed change rebinds the row.
 */
public class QuestiontypeHeadingBindingImpl extends QuestiontypeHeadingBinding {

    /**
     * Both are null, so mapBindings finds both views through their binding tags and there are no
     * included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public QuestiontypeHeadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Index 0 is the root LinearLayout and index 1 is the heading TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QuestiontypeHeadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Observer slots: 0 model, 1 hidden, 2 headingText.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
            setModel((com.jaldevio.sdk.baselineapp.questionnaires.types.heading.HeadingModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.jaldevio.sdk.baselineapp.questionnaires.types.heading.HeadingModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirty = true;
        }
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.model);
        super.requestRebind();
    }

    /**
     * Ignores which slot and which property changed, so every notification forces a full rebind.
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
        // The flag is cleared before the model is read, so a change during this pass sets mDirty
        // again and schedules another pass.
        synchronized(this) {
            mDirty = false;
        }
        com.jaldevio.sdk.baselineapp.questionnaires.types.heading.HeadingModel model = mModel;
        // Slots 1 and 2 follow the current model's hidden and headingText; a null model
        // unregisters them.
        updateRegistration(1, model == null ? null : model.hidden);
        updateRegistration(2, model == null ? null : model.headingText);
        // A null model keeps the row visible with empty text. A non-null model must have hidden
        // and headingText set, because both are read without null checks.
        this.mboundView0.setVisibility(model != null && model.hidden.get() ? android.view.View.GONE : android.view.View.VISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, model == null ? null : model.headingText.get());
    }
    // dirty flag
    private boolean mDirty = true;
}
