/*
 * Keeps one radio-button question row in step with a RadioButtonModel. The question text goes to
 * one TextView, the error message and its visibility go to a second, and the options plus the
 * current answer go to a RadioButtonGroup. setModel and the change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and writes only the views whose bits are set. The model and its two observable error fields
 * hold listener slots 0, 1 and 2, so a change in any of them comes back through onFieldChange.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QuestiontypeRadioButtonBindingImpl extends QuestiontypeRadioButtonBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings fills its array from the tagged
     * views of the layout alone.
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
    private final com.jaldevio.sdk.baselineapp.questionnaires.view.RadioButtonGroup mboundView3;

    public QuestiontypeRadioButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 4 is the number of bound views mapBindings must return, matching bindings[0] to
        // bindings[3] read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestiontypeRadioButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 reserves the observable slots used below: 0 for the model, 1 for errorMessageShow
        // and 2 for errorMessage.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from the bindings array, and
        // setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jaldevio.sdk.baselineapp.questionnaires.view.RadioButtonGroup) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x20, which is in every mask checked by executeBindings, so
        // all four views are written even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough here, because 0x20 alone already selects
                // every branch of executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings has taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns the variable was not taken.
        if (com.jaldevio.sdk.baselineapp.BR.model == variableId) {
            setModel((com.jaldevio.sdk.baselineapp.questionnaires.types.select.RadioButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.jaldevio.sdk.baselineapp.questionnaires.types.select.RadioButtonModel Model) {
        // Moves the slot-0 listener from the old model to the new one, or drops it for null, so
        // later property changes reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every group mask, so a new model refreshes the question text, the
            // error line and the radio group together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration. A true result tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.jaldevio.sdk.baselineapp.questionnaires.types.select.RadioButtonModel) object, fieldId);
            case 1 :
                return onChangeModelErrorMessageShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelErrorMessage((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.jaldevio.sdk.baselineapp.questionnaires.types.select.RadioButtonModel Model, int fieldId) {
        // BR._all means the whole model changed. BR.questionText marks 0x8 and BR.answer 0x10.
        // Other ids return false and nothing is redrawn.
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.questionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.answer) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all is accepted, which is the id a plain ObservableBoolean sends when its value is
     * set.
     */
    private boolean onChangeModelErrorMessageShow(androidx.databinding.ObservableBoolean ModelErrorMessageShow, int fieldId) {
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelErrorMessage(androidx.databinding.ObservableField<android.text.Spanned> ModelErrorMessage, int fieldId) {
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside one lock. A change that arrives during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelErrorMessageShowViewVISIBLEGONE = 0;
        boolean modelErrorMessageShowGet = false;
        java.lang.String modelAnswer = null;
        android.text.Spanned modelQuestionText = null;
        androidx.databinding.ObservableBoolean modelErrorMessageShow = null;
        java.util.List<com.jaldevio.sdk.baselineapp.questionnaires.types.select.QuestionOptionModel> modelQuestionOptions = null;
        android.text.Spanned modelErrorMessageGet = null;
        com.jaldevio.sdk.baselineapp.questionnaires.types.select.RadioButtonModel model = mModel;
        androidx.databinding.ObservableField<android.text.Spanned> modelErrorMessage = null;

        // 0x3f covers bits 0 to 5. Every view update below uses a subset of this mask, so with
        // none of these bits set the pass writes nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers the model, answer and full refresh. The answer and the options are read
            // together because setChildrenAndAnswer takes both. The options have no bit of their
            // own, so a new option list is shown only when one of these three bits is set.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.answer
                        modelAnswer = model.getAnswer();
                        // read model.questionOptions
                        modelQuestionOptions = model.getQuestionOptions();
                    }
            }
            // 0x23 covers the model, errorMessageShow and full refresh. Slot 1 is re-registered on
            // each such pass so that it follows whatever errorMessageShow instance the current
            // model holds.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (model != null) {
                        // read model.errorMessageShow
                        modelErrorMessageShow = model.errorMessageShow;
                    }
                    // When the model or the field is null, the registration receives null and the
                    // old listener is dropped.
                    updateRegistration(1, modelErrorMessageShow);


                    if (modelErrorMessageShow != null) {
                        // read model.errorMessageShow.get()
                        modelErrorMessageShowGet = modelErrorMessageShow.get();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(modelErrorMessageShowGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (model.errorMessageShow.get()) ? (View.VISIBLE) : (View.GONE)
                    modelErrorMessageShowViewVISIBLEGONE = ((modelErrorMessageShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x29 covers the model, questionText and full refresh.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        // read model.questionText
                        modelQuestionText = model.getQuestionText();
                    }
            }
            // 0x25 covers the model, errorMessage and full refresh. Slot 2 is re-registered the
            // same way as slot 1.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (model != null) {
                        // read model.errorMessage
                        modelErrorMessage = model.errorMessage;
                    }
                    updateRegistration(2, modelErrorMessage);


                    if (modelErrorMessage != null) {
                        // read model.errorMessage.get()
                        modelErrorMessageGet = modelErrorMessage.get();
                    }
            }
        }
        // Each view write uses the same mask as the read that feeds it. For example, a
        // questionText change (0x8) matches only 0x29, so the error line and the radio group are
        // left untouched.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelQuestionText);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // With a null model or a null errorMessageShow, the flag stays false and the error
            // line is GONE.
            this.mboundView2.setVisibility(modelErrorMessageShowViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelErrorMessageGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // When the model is null, the group receives null options, a null answer and a null
            // model.
            com.jaldevio.sdk.baselineapp.questionnaires.view.RadioButtonGroup.setChildrenAndAnswer(this.mboundView3, modelQuestionOptions, modelAnswer, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.errorMessageShow
        flag 2 (0x4L): model.errorMessage
        flag 3 (0x8L): model.questionText
        flag 4 (0x10L): model.answer
        flag 5 (0x20L): null
        flag 6 (0x40L): model.errorMessageShow is false
        flag 7 (0x80L): model.errorMessageShow is true
    flag mapping end*/
}
