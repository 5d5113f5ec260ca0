/*
 * Keeps one home list row in step with its NotificationQuestionItemVM by watching three
 * ObservableFields and the model itself, each in its own observer slot with its own dirty bit.
 * setModel, invalidateAll and field changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose mask matches.
 * The click listener is attached once, on the first pass, and looks up the current model when a
 * click arrives.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a home questionnaire row to a NotificationQuestionItemVM: name, status and (when set)
 * the start date; a click on the row is passed to model.onQuestionClicked().
 */
public class HomeNotificationQuestionnaireBindingImpl extends HomeNotificationQuestionnaireBinding implements com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings finds all four views through their binding tags alone, and the
     * layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.questionnaireName
        flag 1 (0x2L): model.questionnaireStatus
        flag 2 (0x4L): model.dateStarted
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/

    public HomeNotificationQuestionnaireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4: index 0 is the root LinearLayout, and 1 to 3 are the
        // name, status and date TextViews, in the order of the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeNotificationQuestionnaireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observer slots: 0 is the name, 1 the status, 2 dateStarted and 3 the model.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 1);
        // This sets bit 0x10, so the first executeBindings attaches the click listener and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits. That is harmless, because
                // 0x10 is part of all three view masks (0x19, 0x1a and 0x1c) and of the listener
                // test.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, between a change and the executeBindings that
     * consumes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable. A
        // non-null value of another type fails the cast.
        if (com.jaldevio.sdk.baselineapp.BR.model == variableId) {
            setModel((com.jaldevio.sdk.baselineapp.subject.home.NotificationQuestionItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.jaldevio.sdk.baselineapp.subject.home.NotificationQuestionItemVM Model) {
        // Moves the slot 3 observer to the new model, or drops it for null, so changes on the
        // model object reach onFieldChange with localFieldId 3.
        updateRegistration(3, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in all three view masks, so a new model refreshes the name, status and date.
            // It does not touch the click listener, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observer slot n to dirty bit 1<<n. An unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeField(0x1L, fieldId);
            case 1 :
                return onChangeField(0x2L, fieldId);
            case 2 :
                return onChangeField(0x4L, fieldId);
            case 3 :
                return onChangeField(0x8L, fieldId);
        }
        return false;
    }
    private boolean onChangeField(long flag, int fieldId) {
        // Only a whole-object change (BR._all, which an ObservableField reports on set) marks the
        // slot dirty; a change announced for one named property returns false. Example: setting
        // the status field arrives as slot 1 and sets 0x2. On the next pass 0x2&0x19 is 0,
        // 0x2&0x1a is 0x2 and 0x2&0x1c is 0, so only the status text is redone.
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and requests a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldevio.sdk.baselineapp.subject.home.NotificationQuestionItemVM model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelQuestionnaireName = null;
        androidx.databinding.ObservableField<java.lang.String> modelQuestionnaireStatus = null;
        androidx.databinding.ObservableField<java.lang.String> modelDateStarted = null;
        java.lang.String modelQuestionnaireNameGet = null;
        java.lang.String modelQuestionnaireStatusGet = null;
        java.lang.String modelDateStartedGet = null;
        int modelDateStartedVisibility = android.view.View.GONE;

        // 0x19 is 0x10|0x8|0x1, meaning a full invalidate, a new model or a name change. A null
        // model leaves the name null.
        if ((dirtyFlags & 0x19L) != 0) {
            if (model != null) {
                // read model.questionnaireName
                modelQuestionnaireName = model.getQuestionnaireName();
            }
            // Registering on every pass follows the model's current ObservableField, and
            // registering null drops the old one, so a replaced field object is still watched.
            updateRegistration(0, modelQuestionnaireName);
            if (modelQuestionnaireName != null) {
                modelQuestionnaireNameGet = modelQuestionnaireName.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (model != null) {
                // read model.questionnaireStatus
                modelQuestionnaireStatus = model.getQuestionnaireStatus();
            }
            updateRegistration(1, modelQuestionnaireStatus);
            if (modelQuestionnaireStatus != null) {
                modelQuestionnaireStatusGet = modelQuestionnaireStatus.get();
            }
        }
        // 0x1c is 0x10|0x8|0x4. A null date and an empty date both hide the date view; any other
        // value shows it.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (model != null) {
                // read model.dateStarted
                modelDateStarted = model.getDateStarted();
            }
            updateRegistration(2, modelDateStarted);
            if (modelDateStarted != null) {
                modelDateStartedGet = modelDateStarted.get();
            }
            // read model.dateStarted.get() empty ? GONE : VISIBLE
            modelDateStartedVisibility = android.text.TextUtils.isEmpty(modelDateStartedGet) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // This is set only on a 0x10 pass, because mCallback1 reads mModel at click time and
            // so never needs replacing when the model changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, and
            // a null name shows as empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelQuestionnaireNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelQuestionnaireStatusGet);
        }
        // Text and visibility change together, so an emptied date is both cleared and hidden.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDateStartedGet);
            this.mboundView3.setVisibility(modelDateStartedVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jaldevio.sdk.baselineapp.subject.home.NotificationQuestionItemVM model = mModel;
        // A click while no model is set is dropped.
        if ((model) != (null)) {
            // sourceId is not checked because mCallback1, with source 1, is the only callback this
            // binding creates.
            model.onQuestionClicked();
        }
    }
}
