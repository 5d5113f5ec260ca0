/*
 * Keeps a drop-down question row in step with a DropDownModel. The binding watches the model and
 * four of its observable fields, and each change sets a bit in mDirtyFlags. executeBindings turns
 * the set bits into text, visibility and listener updates. One TextView shows the question text
 * and another the error message, whose visibility follows errorMessageShow. The dropdown view
 * shows the selected answer, and the clear view's visibility follows showClear. Clicks on the
 * dropdown and clear views come back through _internalCallbackOnClick, which calls
 * onClickAnswerArea or onClear on the bound model.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener interface so both click callbacks route into _internalCallbackOnClick,
 * each with its own source id.
 */
public class QuestiontypeDropdownBindingImpl extends QuestiontypeDropdownBinding implements com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no extra include or id-only view tables for this
     * layout.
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
    /**
     * Shows the model's questionText.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows errorMessage, and is visible only while errorMessageShow is true.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 2, for the clear view; mCallback2 above has id 1, for the dropdown.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public QuestiontypeDropdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects 5 views, read as 0 root, 1 question text, 2 error text, and 3 and 4
        // for the two views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuestiontypeDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 5 is the number of observable slots, local ids 0 to 4 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.dropdown.setTag(null);
        this.genericClear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 2);
        // Called after both callbacks exist, because the first pass attaches them under the 0x40
        // flag this sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh flag, and every bind mask below includes it, so the
                // first pass reads every value and attaches both click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set; the read is locked like every flag write.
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
        // Only the model is accepted; other ids return false.
        if (com.jaldevio.sdk.baselineapp.BR.model == variableId) {
            setModel((com.jaldevio.sdk.baselineapp.questionnaires.types.select.DropDownModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.jaldevio.sdk.baselineapp.questionnaires.types.select.DropDownModel Model) {
        // Moves slot 0 to the new model so its questionText changes reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every value mask, so a new model rereads all five values; the click
            // listeners stay as they are, since 0x40 is not set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 model, 1 selectedAnswer, 2 errorMessageShow, 3
        // showClear, 4 errorMessage. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.jaldevio.sdk.baselineapp.questionnaires.types.select.DropDownModel) object, fieldId);
            case 1 :
                return onChangeModelSelectedAnswer((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 2 :
                return onChangeModelErrorMessageShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelShowClear((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelErrorMessage((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.jaldevio.sdk.baselineapp.questionnaires.types.select.DropDownModel Model, int fieldId) {
        // BR._all is a whole-model change. BR.questionText maps to 0x20, the questionText flag;
        // other property ids are ignored.
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.questionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectedAnswer(androidx.databinding.ObservableField<android.text.Spanned> ModelSelectedAnswer, int fieldId) {
        // Each observable field reports only its whole-value change, BR._all.
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    // Example: selectedAnswer.set(...) arrives here through slot 1 and sets 0x2.
                    // Only the 0x43 block then rereads it and sets the dropdown text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelErrorMessageShow(androidx.databinding.ObservableBoolean ModelErrorMessageShow, int fieldId) {
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowClear(androidx.databinding.ObservableBoolean ModelShowClear, int fieldId) {
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelErrorMessage(androidx.databinding.ObservableField<android.text.Spanned> ModelErrorMessage, int fieldId) {
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps bits set by later changes for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.text.Spanned> modelSelectedAnswer = null;
        android.text.Spanned modelErrorMessageGet = null;
        androidx.databinding.ObservableBoolean modelErrorMessageShow = null;
        int modelErrorMessageShowVISIBLEViewGONE = 0;
        int modelShowClearViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelShowClear = null;
        androidx.databinding.ObservableField<android.text.Spanned> modelErrorMessage = null;
        boolean modelShowClearGet = false;
        android.text.Spanned modelSelectedAnswerGet = null;
        android.text.Spanned modelQuestionText = null;
        boolean modelErrorMessageShowGet = false;
        // mModel is read once so every read in this pass uses the same model.
        com.jaldevio.sdk.baselineapp.questionnaires.types.select.DropDownModel model = mModel;

        // 0x7f covers bits 0 to 6, which are the slot flags, questionText and the full-refresh
        // flag.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask joins the value's own bit with 0x1 and 0x40; for example 0x43 = 0x40 | 0x2
            // | 0x1 for selectedAnswer.
            if (((dirtyFlags & 0x43L) != 0)) {
                    if (model != null) {
                        // read model.selectedAnswer
                        modelSelectedAnswer = model.selectedAnswer;
                    }
                    // Re-registering keeps slot 1 on the selectedAnswer object the model holds
                    // now.
                    updateRegistration(1, modelSelectedAnswer);
                // With no model or no selectedAnswer, the dropdown text is set to null.
                if (modelSelectedAnswer != null) {
                    // read model.selectedAnswer.get()
                    modelSelectedAnswerGet = modelSelectedAnswer.get();
                }
            }
            if (((dirtyFlags & 0x45L) != 0)) {
                    if (model != null) {
                        // read model.errorMessageShow
                        modelErrorMessageShow = model.errorMessageShow;
                    }
                    updateRegistration(2, modelErrorMessageShow);
                // A missing errorMessageShow reads as false, so the error TextView is GONE.
                if (modelErrorMessageShow != null) {
                    // read model.errorMessageShow.get()
                    modelErrorMessageShowGet = modelErrorMessageShow.get();
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(modelErrorMessageShowGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read model.errorMessageShow.get() ? View.VISIBLE : View.GONE
                modelErrorMessageShowVISIBLEViewGONE = ((modelErrorMessageShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // questionText is a plain model property with no slot of its own; onChangeModel flags
            // it as 0x20.
            if (((dirtyFlags & 0x61L) != 0)) {
                if (model != null) {
                    // read model.questionText
                    modelQuestionText = model.getQuestionText();
                }
            }
            if (((dirtyFlags & 0x49L) != 0)) {
                    if (model != null) {
                        // read model.showClear
                        modelShowClear = model.showClear;
                    }
                    updateRegistration(3, modelShowClear);
                // A missing showClear reads as false, leaving the clear view GONE.
                if (modelShowClear != null) {
                    // read model.showClear.get()
                    modelShowClearGet = modelShowClear.get();
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(modelShowClearGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read model.showClear.get() ? View.VISIBLE : View.GONE
                modelShowClearViewVISIBLEViewGONE = ((modelShowClearGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The error TextView's text (0x51) and its visibility (0x45) update independently of
            // each other.
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (model != null) {
                        // read model.errorMessage
                        modelErrorMessage = model.errorMessage;
                    }
                    updateRegistration(4, modelErrorMessage);


                    if (modelErrorMessage != null) {
                        // read model.errorMessage.get()
                        modelErrorMessageGet = modelErrorMessage.get();
                    }
            }
        }
        // Each write reuses the mask of the read that produced its value, so a view changes only
        // when that value was recomputed in this pass.
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropdown, modelSelectedAnswerGet);
        }
        // Only a full refresh attaches the listeners: mCallback2 goes on the dropdown and
        // mCallback3 on the clear view.
        if ((dirtyFlags & 0x40L) != 0) {

            this.dropdown.setOnClickListener(mCallback2);
            this.genericClear.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.genericClear.setVisibility(modelShowClearViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelQuestionText);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView2.setVisibility(modelErrorMessageShowVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelErrorMessageGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor, 1 for the dropdown and 2
        // for the clear view; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.jaldevio.sdk.baselineapp.questionnaires.types.select.DropDownModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // Reading mModel once into a local means the null check and the call use the same
                // model; with none bound, the tap is ignored.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onClickAnswerArea();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.jaldevio.sdk.baselineapp.questionnaires.types.select.DropDownModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // Same null guard as for the dropdown tap, here leading to onClear.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onClear();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.selectedAnswer
        flag 2 (0x4L): model.errorMessageShow
        flag 3 (0x8L): model.showClear
        flag 4 (0x10L): model.errorMessage
        flag 5 (0x20L): model.questionText
        flag 6 (0x40L): null
        flag 7 (0x80L): model.errorMessageShow.get() is false
        flag 8 (0x100L): model.errorMessageShow.get() is true
        flag 9 (0x200L): model.showClear.get() is false
        flag 10 (0x400L): model.showClear.get() is true
    flag mapping end*/
    // dirty flag end
}
