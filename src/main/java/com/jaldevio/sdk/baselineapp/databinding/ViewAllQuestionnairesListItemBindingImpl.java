/*
 * setModel, invalidateAll and changes reported for the three observed objects set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the word under the lock, then
 * re-reads and rewrites only the views whose inputs are dirty, and re-registers the two observable
 * fields it reads. The root's click listener is attached on the first pass and returns clicks
 * through the shared click listener to the model.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a questionnaire list row to a ViewAllQuestionnairesItemVM: name, status text in the status
 * colour; a click on the row is passed to model.onClickQuestionnaire(View).
 */
public class ViewAllQuestionnairesListItemBindingImpl extends ViewAllQuestionnairesListItemBinding implements com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener.Listener {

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
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.questionnaireName
        flag 1 (0x2L): model.questionnaireStatus
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/

    public ViewAllQuestionnairesListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewAllQuestionnairesListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 for questionnaireName, 1 for questionnaireStatus and 2 for the
        // model object itself.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses no pending bits, because every mask in
                // executeBindings (0xd, 0xe, 0xc, 0x8) contains 0x8. This forces a full pass over
                // name, status, colour and listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        if (com.jaldevio.sdk.baselineapp.BR.model == variableId) {
            setModel((com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires.ViewAllQuestionnairesItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires.ViewAllQuestionnairesItemVM Model) {
        // Slot 2 observes the model itself, so its property changes arrive in onFieldChange case
        // 2.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xd, 0xe and 0xc. A new model therefore refreshes name, status
            // and colour, but not the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // An ObservableField reports a new value with BR._all, which onChangeField
                // accepts.
                return onChangeField(0x1L, fieldId);
            case 1 :
                return onChangeField(0x2L, fieldId);
            case 2 :
                // The model's notifyChange (BR._all) or colour (BR.colour) redraws the whole row.
                return onChangeField(0x4L, fieldId == com.jaldevio.sdk.baselineapp.BR.colour ? com.jaldevio.sdk.baselineapp.BR._all : fieldId);
        }
        // Slots other than 0 to 2 request no rebind.
        return false;
    }
    private boolean onChangeField(long flag, int fieldId) {
        // Any other property id sets no bit and returns false, so the library requests no rebind
        // for it.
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
        synchronized(this) {
            // Copying and zeroing the word under the lock lets changes reported during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires.ViewAllQuestionnairesItemVM model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelQuestionnaireName = null;
        androidx.databinding.ObservableField<java.lang.String> modelQuestionnaireStatus = null;
        java.lang.String modelQuestionnaireNameGet = null;
        java.lang.String modelQuestionnaireStatusGet = null;
        // With no model the colour stays 0, so setTextColor below makes the status text
        // transparent.
        int modelColour = 0;

        // 0xd is the name, model and setup bits. For example, dirtyFlags 0x2 (status only) skips
        // this block and leaves the name text unchanged.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                // read model.questionnaireName
                modelQuestionnaireName = model.questionnaireName;
            }
            // Slot 0 is renewed whenever this block runs, so it follows the current model's field,
            // or is cleared when there is none.
            updateRegistration(0, modelQuestionnaireName);
            if (modelQuestionnaireName != null) {
                modelQuestionnaireNameGet = modelQuestionnaireName.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (model != null) {
                // read model.questionnaireStatus
                modelQuestionnaireStatus = model.questionnaireStatus;
            }
            updateRegistration(1, modelQuestionnaireStatus);
            if (modelQuestionnaireStatus != null) {
                modelQuestionnaireStatusGet = modelQuestionnaireStatus.get();
            }
        }
        // 0xc is the model and setup bits. Colour is not observed on its own and is re-read only
        // when one of these is dirty.
        if ((dirtyFlags & 0xcL) != 0) {
            if (model != null) {
                // read model.colour
                modelColour = model.getColour();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Bit 0x8 comes only from invalidateAll, so setModel never sets the listener again.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelQuestionnaireNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelQuestionnaireStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setTextColor(modelColour);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires.ViewAllQuestionnairesItemVM model = mModel;
        // A click while no model is set is dropped.
        if ((model) != (null)) {
            model.onClickQuestionnaire(callbackArg_0);
        }
    }
}
