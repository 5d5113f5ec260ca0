/*
 * Keeps a date-and-time question row in step with a DateTimeModel. The binding watches the model
 * and three of its observable fields, and each change sets one bit in mDirtyFlags. executeBindings
 * later turns the set bits into calls on the row's views. The root LinearLayout's visibility
 * follows hidden, and the clear TextView's visibility follows showClear. The DateTimeView receives
 * the question, both answers, both formats, the 24-hour setting, the display type, the error text
 * and two picker listeners that forward to the model. A click on the clear view reaches
 * _internalCallbackOnClick, which calls the model's onClear, and flag updates are made under the
 * instance lock.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener interface so the single click callback created in the constructor can
 * route back into _internalCallbackOnClick.
 */
public class QuestiontypeDatetimeBindingImpl extends QuestiontypeDatetimeBinding implements com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener.Listener {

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
     * Receives every model value except the two visibilities, which go to the root and the clear
     * view.
     */
    @NonNull
    private final com.jaldevio.sdk.baselineapp.views.DateTimeView mboundView1;
    // variables
    private com.jaldevio.sdk.baselineapp.databinding.QuestiontypeDatetimeBindingImpl.OnDateSetListenerImpl mDateSetListener;
    private com.jaldevio.sdk.baselineapp.databinding.QuestiontypeDatetimeBindingImpl.OnTimeSetListenerImpl mTimeSetListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings collects the layout's 3 views into an array that the private constructor reads
     * as 0 root, 1 DateTimeView and 2 clear TextView.
     */
    public QuestiontypeDatetimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuestiontypeDatetimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding registers, local ids 0 to 3 as used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            );
        this.genericClear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jaldevio.sdk.baselineapp.views.DateTimeView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback2 is assigned, because the first executeBindings attaches it to
        // the clear view under the 0x800 flag this call sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh flag, and every bind mask in executeBindings contains
                // it, so the next pass rereads all values and attaches the click listener.
                // Assigning rather than OR-ing is enough because this bit already covers every
                // other flag.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do; the read is locked like every
        // flag write.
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
        // Only the model is accepted, the same id setModel announces through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (com.jaldevio.sdk.baselineapp.BR.model == variableId) {
            setModel((com.jaldevio.sdk.baselineapp.questionnaires.types.datetime.DateTimeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.jaldevio.sdk.baselineapp.questionnaires.types.datetime.DateTimeModel Model) {
        // Registering first moves local slot 0 from the previous model to the new one, so only the
        // new model's property changes reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is part of every value mask in executeBindings, so a new model rereads all its
            // values; 0x800 is not set, so the click listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its model variable changed.
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the model, 1 hidden, 2
        // showClear, 3 errorMessage. An unknown slot or property returns false and leaves the
        // flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.jaldevio.sdk.baselineapp.questionnaires.types.datetime.DateTimeModel) object, fieldId);
            case 1 :
                return onChangeModelHidden((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelShowClear((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelErrorMessage((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.jaldevio.sdk.baselineapp.questionnaires.types.datetime.DateTimeModel Model, int fieldId) {
        // BR._all means the whole model changed, so 0x1 refreshes everything. Other ids map one
        // property to one flag, for example BR.dateAnswer to 0x10.
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.dateAnswer) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.dateFormat) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.timeFormat) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.question) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.timeAnswer) {
            synchronized(this) {
                    // Example: when model.timeAnswer changes, 0x100 is set, and in executeBindings
                    // only the 0x901 mask matches it, so setTimeAnswer is the only view call made.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.twentyFourHourFormat) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.displayType) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHidden(androidx.databinding.ObservableBoolean ModelHidden, int fieldId) {
        // The observable fields here are watched only for their whole-value change, BR._all.
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    // Example: model.hidden.set(true) arrives here through slot 1 and sets 0x2.
                    // The 0x803 block of executeBindings then rereads hidden and sets the root to
                    // GONE.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowClear(androidx.databinding.ObservableBoolean ModelShowClear, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step keeps bits set by changes during
        // the view updates for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when the model is null, so the DateTimeView then gets null
        // texts and display type 0.
        java.lang.String modelDateFormat = null;
        int modelDisplayType = 0;
        boolean modelHiddenGet = false;
        android.text.Spanned modelErrorMessageGet = null;
        androidx.databinding.ObservableBoolean modelHidden = null;
        java.lang.String modelTwentyFourHourFormat = null;
        java.lang.String modelQuestion = null;
        // mModel is read once so the whole pass uses one model even if setModel runs meanwhile.
        com.jaldevio.sdk.baselineapp.questionnaires.types.datetime.DateTimeModel model = mModel;
        int modelShowClearViewVISIBLEViewGONE = 0;
        java.lang.String modelTimeFormat = null;
        java.lang.String modelTimeAnswer = null;
        com.jaldevio.sdk.baselineapp.databinding.QuestiontypeDatetimeBindingImpl.OnTimeSetListenerImpl modelOnTimeSet = null;
        androidx.databinding.ObservableBoolean modelShowClear = null;
        boolean modelShowClearGet = false;
        java.lang.String modelDateAnswer = null;
        int modelHiddenViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<android.text.Spanned> modelErrorMessage = null;
        com.jaldevio.sdk.baselineapp.databinding.QuestiontypeDatetimeBindingImpl.OnDateSetListenerImpl modelOnDateSet = null;

        // 0xfff covers bits 0 to 11, the property flags and the full-refresh flag; the reads are
        // skipped only when none of them is set.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is the property's own bit plus 0x1 and 0x800; for example 0xc01 = 0x800 |
            // 0x400 | 0x1 for displayType, so the value is reread after a full refresh, a model
            // swap or its own change.
            if (((dirtyFlags & 0xc01L) != 0)) {
                    if (model != null) {
                        // read model.displayType
                        modelDisplayType = model.getDisplayType();
                    }
            }

            // The listener wrappers depend only on which model is bound, so they are refreshed on
            // 0x801 alone and stay null when the model is null.
            if (((dirtyFlags & 0x801L) != 0)
                        && model != null) {
                    // read (model::onTimeSet)
                    modelOnTimeSet = (((mTimeSetListener == null) ? (mTimeSetListener = new com.jaldevio.sdk.baselineapp.databinding.QuestiontypeDatetimeBindingImpl.OnTimeSetListenerImpl()) : mTimeSetListener).setValue(model));
                    // read (model::onDateSet)
                    modelOnDateSet = (((mDateSetListener == null) ? (mDateSetListener = new com.jaldevio.sdk.baselineapp.databinding.QuestiontypeDatetimeBindingImpl.OnDateSetListenerImpl()) : mDateSetListener).setValue(model));
            }
            if (((dirtyFlags & 0x841L) != 0)) {
                    if (model != null) {
                        // read model.timeFormat
                        modelTimeFormat = model.getTimeFormat();
                    }
            }
            // 0x803 adds 0x2 for the hidden observable itself, so calling set on hidden also
            // reaches this block.
            if (((dirtyFlags & 0x803L) != 0)) {
                    if (model != null) {
                        // read model.hidden
                        modelHidden = model.hidden;
                    }
                    // Re-registering on each pass keeps slot 1 following the hidden object the
                    // model currently holds.
                    updateRegistration(1, modelHidden);
                // A missing model or hidden field reads as false, so the root stays VISIBLE.
                if (modelHidden != null) {
                    // read model.hidden.get()
                    modelHiddenGet = modelHidden.get();
                }
                if((dirtyFlags & 0x803L) != 0) {
                    if(modelHiddenGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read model.hidden.get() ? View.GONE : View.VISIBLE
                modelHiddenViewGONEViewVISIBLE = ((modelHiddenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x805L) != 0)) {
                    if (model != null) {
                        // read model.showClear
                        modelShowClear = model.showClear;
                    }
                    // Re-registering keeps slot 2 on the showClear object the model holds now.
                    updateRegistration(2, modelShowClear);
                // A missing showClear reads as false, so the clear view is GONE.
                if (modelShowClear != null) {
                    // read model.showClear.get()
                    modelShowClearGet = modelShowClear.get();
                }
                if((dirtyFlags & 0x805L) != 0) {
                    if(modelShowClearGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read model.showClear.get() ? View.VISIBLE : View.GONE
                modelShowClearViewVISIBLEViewGONE = ((modelShowClearGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                    if (model != null) {
                        // read model.twentyFourHourFormat
                        modelTwentyFourHourFormat = model.getTwentyFourHourFormat();
                    }
            }
            // 0x809 adds the errorMessage slot bit 0x8; the Spanned value, possibly null, goes
            // straight to setHint below.
            if (((dirtyFlags & 0x809L) != 0)) {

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
            if (((dirtyFlags & 0x811L) != 0)) {


                    if (model != null) {
                        // read model.dateAnswer
                        modelDateAnswer = model.getDateAnswer();
                    }
            }
            if (((dirtyFlags & 0x821L) != 0)) {
                    if (model != null) {
                        // read model.dateFormat
                        modelDateFormat = model.getDateFormat();
                    }
            }
            if (((dirtyFlags & 0x901L) != 0)) {
                    if (model != null) {
                        // read model.timeAnswer
                        modelTimeAnswer = model.getTimeAnswer();
                    }
            }
            if (((dirtyFlags & 0x881L) != 0)) {
                    if (model != null) {
                        // read model.question
                        modelQuestion = model.getQuestion();
                    }
            }
        }
        // Only a full refresh attaches the click listener, and it is the same mCallback2 object
        // every time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.genericClear.setOnClickListener(mCallback2);
        }
        // Each write below uses the same mask as the read that produced its value, so a view is
        // touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x803L) != 0) {

            this.mboundView0.setVisibility(modelHiddenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            this.genericClear.setVisibility(modelShowClearViewVISIBLEViewGONE);
        }
        // Both picker listeners share one mask and are set together; with no model both are set to
        // null.
        if ((dirtyFlags & 0x801L) != 0) {

            this.mboundView1.onDateSet(modelOnDateSet);
            this.mboundView1.onTimeSet(modelOnTimeSet);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            this.mboundView1.setDateAnswer(modelDateAnswer);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            this.mboundView1.setFormatDate(modelDateFormat);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.mboundView1.setFormatTime(modelTimeFormat);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            this.mboundView1.setQuestion(modelQuestion);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            // The error message is shown through the DateTimeView's hint.
            this.mboundView1.setHint(modelErrorMessageGet);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            this.mboundView1.setTimeAnswer(modelTimeAnswer);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.mboundView1.setTwentyFourHourFormat(modelTwentyFourHourFormat);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.mboundView1.setViewType(modelDisplayType);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.jaldevio.sdk.baselineapp.questionnaires.types.datetime.DateTimeModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The model is read once into a local, and with no model bound the click does nothing;
        // sourceId is not checked, and mCallback2, the only callback, uses id 1.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onClear();
        }
    }
    // Listener Stub Implementations
    public static class OnDateSetListenerImpl implements android.app.DatePickerDialog.OnDateSetListener{
        /**
         * Holds the model that DatePickerDialog results are forwarded to, unchanged, through
         * onDateSet.
         */
        private com.jaldevio.sdk.baselineapp.questionnaires.types.datetime.DateTimeModel value;
        public com.jaldevio.sdk.baselineapp.databinding.QuestiontypeDatetimeBindingImpl.OnDateSetListenerImpl setValue(com.jaldevio.sdk.baselineapp.questionnaires.types.datetime.DateTimeModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand null straight to the view,
            // while the wrapper instance is kept for reuse.
            return value == null ? null : this;
        }
        @Override
        public void onDateSet(android.widget.DatePicker arg0, int arg1, int arg2, int arg3) {
            this.value.onDateSet(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Same pattern as OnDateSetListenerImpl, with TimePickerDialog results forwarded to the
     * model's onTimeSet.
     */
    public static class OnTimeSetListenerImpl implements android.app.TimePickerDialog.OnTimeSetListener{
        private com.jaldevio.sdk.baselineapp.questionnaires.types.datetime.DateTimeModel value;
        public com.jaldevio.sdk.baselineapp.databinding.QuestiontypeDatetimeBindingImpl.OnTimeSetListenerImpl setValue(com.jaldevio.sdk.baselineapp.questionnaires.types.datetime.DateTimeModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTimeSet(android.widget.TimePicker arg0, int arg1, int arg2) {
            this.value.onTimeSet(arg0, arg1, arg2); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.hidden
        flag 2 (0x4L): model.showClear
        flag 3 (0x8L): model.errorMessage
        flag 4 (0x10L): model.dateAnswer
        flag 5 (0x20L): model.dateFormat
        flag 6 (0x40L): model.timeFormat
        flag 7 (0x80L): model.question
        flag 8 (0x100L): model.timeAnswer
        flag 9 (0x200L): model.twentyFourHourFormat
        flag 10 (0x400L): model.displayType
        flag 11 (0x800L): null
        flag 12 (0x1000L): model.showClear.get() is false
        flag 13 (0x2000L): model.showClear.get() is true
        flag 14 (0x4000L): model.hidden.get() is false
        flag 15 (0x8000L): model.hidden.get() is true
    flag mapping end*/
    // dirty flag end
}
