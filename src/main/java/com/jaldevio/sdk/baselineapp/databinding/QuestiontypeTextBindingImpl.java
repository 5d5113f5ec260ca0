/*
 * Two-way binding between a free-text question row and a TextModel. In one direction, the question
 * text (hidden when empty), the error message and its visibility, the hint, the max length and the
 * answer go to two TextViews and an EditText, and the whole row is hidden when model.hidden is
 * true. In the other direction, a text watcher on the EditText calls
 * mboundView3androidTextAttrChanged on each edit, which writes the text back through
 * model.setAnswer. The model and its observable fields errorMessageShow, hidden and errorMessage
 * use listener slots 0 to 3. Their changes set bits that executeBindings later turns into view
 * writes.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QuestiontypeTextBindingImpl extends QuestiontypeTextBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings uses tagged views only.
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
    private final android.widget.EditText mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the EditText through BindingAdapters.getText and hands the text to the model set
        // at the moment of the edit. Edits made while no model is set are dropped.
        @Override
        public void onChange() {
            // Inverse of model.answer
            //         is model.setAnswer((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.jaldevio.sdk.baselineapp.views.BindingAdapters.getText(mboundView3);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.jaldevio.sdk.baselineapp.questionnaires.types.text.TextModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // If setAnswer notifies BR.answer, onChangeModel sets 0x80 and the next pass
                // writes the same text back. TextViewBindingAdapter.setText skips text that has
                // not changed, which stops this from looping.
                model.setAnswer(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public QuestiontypeTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four views are mapped: the root layout, two TextViews and the EditText at index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestiontypeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Four observable slots are reserved: 0 for the model, 1 for errorMessageShow, 2 for
        // hidden and 3 for errorMessage.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass carries bit 0x100. It is the only bit that installs the text watcher, so
        // edits reach the model only after this pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so this refreshes every view and
                // reinstalls the watcher.
                mDirtyFlags = 0x100L;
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
        // Other ids return false.
        if (com.jaldevio.sdk.baselineapp.BR.model == variableId) {
            setModel((com.jaldevio.sdk.baselineapp.questionnaires.types.text.TextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.jaldevio.sdk.baselineapp.questionnaires.types.text.TextModel Model) {
        // Moves the slot-0 listener to the new model, or drops it for null.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 refreshes every model-driven view but not the watcher. The watcher reads
            // mModel on each edit, so it needs no reinstall.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index from updateRegistration. A true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.jaldevio.sdk.baselineapp.questionnaires.types.text.TextModel) object, fieldId);
            case 1 :
                return onChangeModelErrorMessageShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelHidden((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelErrorMessage((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.jaldevio.sdk.baselineapp.questionnaires.types.text.TextModel Model, int fieldId) {
        // BR._all means the whole model changed. BR.questionText marks 0x10, BR.editTextHint 0x20,
        // BR.maxLength 0x40 and BR.answer 0x80.
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.questionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.editTextHint) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.maxLength) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.answer) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all is accepted, which is the id an ObservableBoolean sends when its value is set.
     * The same rule holds for hidden and errorMessage below.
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
    private boolean onChangeModelHidden(androidx.databinding.ObservableBoolean ModelHidden, int fieldId) {
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelErrorMessage(androidx.databinding.ObservableField<android.text.Spanned> ModelErrorMessage, int fieldId) {
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so that changes made during the pass
        // schedule another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelErrorMessageShowViewVISIBLEGONE = 0;
        boolean modelErrorMessageShowGet = false;
        int modelMaxLength = 0;
        android.text.Spanned modelErrorMessageGet = null;
        androidx.databinding.ObservableBoolean modelErrorMessageShow = null;
        androidx.databinding.ObservableBoolean modelHidden = null;
        int modelHiddenViewGONEViewVISIBLE = 0;
        boolean modelHiddenGet = false;
        android.text.Spanned modelEditTextHint = null;
        androidx.databinding.ObservableField<android.text.Spanned> modelErrorMessage = null;
        int modelQuestionTextEmptyViewGONEViewVISIBLE = 0;
        java.lang.String modelAnswer = null;
        com.jaldevio.sdk.baselineapp.questionnaires.types.text.TextModel model = mModel;
        android.text.Spanned modelQuestionText = null;

        // 0x1ff covers bits 0 to 8, the union of every mask used below.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x141 covers the model, maxLength and full refresh. With a null model, 0 is what
            // reaches setMaxLength.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {
                        // read model.maxLength
                        modelMaxLength = model.getMaxLength();
                    }
            }
            // 0x181 covers the model, answer and full refresh.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.answer
                        modelAnswer = model.getAnswer();
                    }
            }
            // 0x121 covers the model, editTextHint and full refresh.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (model != null) {
                        // read model.editTextHint
                        modelEditTextHint = model.getEditTextHint();
                    }
            }
            // 0x103 covers the model, errorMessageShow and full refresh. Slot 1 is re-registered
            // so that it tracks the current model's field.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (model != null) {
                        // read model.errorMessageShow
                        modelErrorMessageShow = model.errorMessageShow;
                    }
                    updateRegistration(1, modelErrorMessageShow);


                    if (modelErrorMessageShow != null) {
                        // read model.errorMessageShow.get()
                        modelErrorMessageShowGet = modelErrorMessageShow.get();
                    }
                if((dirtyFlags & 0x103L) != 0) {
                    if(modelErrorMessageShowGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (model.errorMessageShow.get()) ? (View.VISIBLE) : (View.GONE)
                    modelErrorMessageShowViewVISIBLEGONE = ((modelErrorMessageShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x105 covers the model, hidden and full refresh. The mapping is the reverse of the
            // error line: true gives GONE, while false or a null model gives VISIBLE, so the row
            // shows by default.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (model != null) {
                        // read model.hidden
                        modelHidden = model.hidden;
                    }
                    updateRegistration(2, modelHidden);


                    if (modelHidden != null) {
                        // read model.hidden.get()
                        modelHiddenGet = modelHidden.get();
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(modelHiddenGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read (model.hidden.get()) ? (View.GONE) : (View.VISIBLE)
                    modelHiddenViewGONEViewVISIBLE = ((modelHiddenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x111 covers the model, questionText and full refresh. Only a question text whose
            // string is exactly "" hides the label. A null text (or a null model) counts as not
            // empty, so the label stays VISIBLE with no text.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (model != null) {
                        // read model.questionText
                        modelQuestionText = model.getQuestionText();
                    }


                        // read (model.questionText).equals("")
                        boolean modelQuestionTextEmpty = (modelQuestionText != null) && modelQuestionText.toString().equals("");
                    if((dirtyFlags & 0x111L) != 0) {
                        if(modelQuestionTextEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read (model.questionText).equals("") ? (View.GONE) : (View.VISIBLE)
                    modelQuestionTextEmptyViewGONEViewVISIBLE = ((modelQuestionTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x109 covers the model, errorMessage and full refresh. Slot 3 is re-registered so
            // that it tracks the current model's field.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (model != null) {
                        // read model.errorMessage
                        modelErrorMessage = model.errorMessage;
                    }
                    updateRegistration(3, modelErrorMessage);


                    if (modelErrorMessage != null) {
                        // read model.errorMessage.get()
                        modelErrorMessageGet = modelErrorMessage.get();
                    }
            }
        }
        // Hides or shows the whole row, the root LinearLayout, as a unit.
        if ((dirtyFlags & 0x105L) != 0) {

            this.mboundView0.setVisibility(modelHiddenViewGONEViewVISIBLE);
        }
        // The label's text and its visibility share mask 0x111, so they always change together.
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelQuestionText);
            this.mboundView1.setVisibility(modelQuestionTextEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelErrorMessageGet);
        }
        // The error line's visibility has its own mask (0x103), separate from its text (0x109), so
        // each is updated only when its own bit is set.
        if ((dirtyFlags & 0x103L) != 0) {

            this.mboundView2.setVisibility(modelErrorMessageShowViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.mboundView3.setHint(modelEditTextHint);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The EditText's length limit follows model.maxLength, and is refreshed on bit 0x40 or
            // a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mboundView3, modelMaxLength);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Writing the answer into the EditText can trigger the watcher below; the adapter's
            // skip on unchanged text is what keeps that round trip from repeating.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelAnswer);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on 0x100. The before, on and after text handlers are null, so each edit
            // only triggers the inverse listener that pushes the text to model.answer.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.errorMessageShow
        flag 2 (0x4L): model.hidden
        flag 3 (0x8L): model.errorMessage
        flag 4 (0x10L): model.questionText
        flag 5 (0x20L): model.editTextHint
        flag 6 (0x40L): model.maxLength
        flag 7 (0x80L): model.answer
        flag 8 (0x100L): null
        flag 9 (0x200L): model.errorMessageShow is false
        flag 10 (0x400L): model.errorMessageShow is true
        flag 11 (0x800L): model.hidden is false
        flag 12 (0x1000L): model.hidden is true
        flag 13 (0x2000L): !(model.questionText).equals("")
        flag 14 (0x4000L): (model.questionText).equals("")
    flag mapping end*/
}
