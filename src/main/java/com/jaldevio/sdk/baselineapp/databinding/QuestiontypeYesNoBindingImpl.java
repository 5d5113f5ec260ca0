/*
 * One dirty flag drives rebinding: setModel, invalidateAll and any change reported by an observed
 * object set it and request a rebind. executeBindings clears it, registers the five observable
 * fields of the current model in slots 1 to 5, and rewrites every view. Clicks on the two radio
 * buttons come back through the shared click listener with a source id, which picks the model
 * handler to call.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a yes/no question row: the question, its error line and the Yes and No buttons, checked
 * from model.isYes and model.isNo. Any observed change rebinds the whole row.
 */
public class QuestiontypeYesNoBindingImpl extends QuestiontypeYesNoBinding implements com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;

    public QuestiontypeYesNoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings gathers the five tagged views of the layout, root first, into the array that
        // the private constructor unpacks by index. sIncludes and sViewsWithIds are null because
        // no view is included or bound only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuestiontypeYesNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Observer slots: 0 model, 1 hidden, 2 errorMessageShow, 3 errorMessage, 4 isYes, 5 isNo.
        super(bindingComponent, root, 6
        );
        // Each view's layout tag is cleared once the view is held, and setRootTag then ties the
        // root to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView3.setOnClickListener(new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 1));
        this.mboundView4.setOnClickListener(new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 2));
        // Marks the binding dirty so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirty is written and read only under this object's lock, the same lock executeBindings
        // uses to clear it.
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
        // Only the model id is accepted. Any other id returns false, so the caller knows the
        // variable was not set here.
        if (com.jaldevio.sdk.baselineapp.BR.model == variableId) {
            setModel((com.jaldevio.sdk.baselineapp.questionnaires.types.yesno.YesNoModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.jaldevio.sdk.baselineapp.questionnaires.types.yesno.YesNoModel Model) {
        // Slot 0 moves from the old model to this one, or is cleared when Model is null, so
        // changes to a replaced model no longer mark this row dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirty = true;
        }
        // Observers of the binding learn that model changed, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // localFieldId and fieldId are not inspected. Returning true tells the library to
            // request a rebind.
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the model is read, so a change reported while the views
            // are written sets it again and causes another pass.
            mDirty = false;
        }
        com.jaldevio.sdk.baselineapp.questionnaires.types.yesno.YesNoModel model = mModel;
        // Registrations are renewed on every pass because the model may have been replaced. With
        // no model, all five slots are cleared.
        updateRegistration(1, model == null ? null : model.hidden);
        updateRegistration(2, model == null ? null : model.errorMessageShow);
        updateRegistration(3, model == null ? null : model.errorMessage);
        updateRegistration(4, model == null ? null : model.isYes);
        updateRegistration(5, model == null ? null : model.isNo);
        // With a null model the row is VISIBLE, both texts are null, the error line is GONE and
        // neither button is checked.
        this.mboundView0.setVisibility(model != null && model.hidden.get() ? android.view.View.GONE : android.view.View.VISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, model == null ? null : model.getQuestionText());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model == null ? null : model.errorMessage.get());
        this.mboundView2.setVisibility(model != null && model.errorMessageShow.get() ? android.view.View.VISIBLE : android.view.View.GONE);
        this.mboundView3.setChecked(model != null && model.isYes.get());
        this.mboundView4.setChecked(model != null && model.isNo.get());
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is Yes, 2 is No. With no model bound, the click is ignored.
        com.jaldevio.sdk.baselineapp.questionnaires.types.yesno.YesNoModel model = mModel;
        if (model == null) {
            return;
        }
        // Any sourceId other than 1 is handled as No.
        if (sourceId == 1) {
            model.onYesClicked(callbackArg_0);
        } else {
            model.onNoClicked(callbackArg_0);
        }
    }
    // dirty flag
    private boolean mDirty = true;
}
