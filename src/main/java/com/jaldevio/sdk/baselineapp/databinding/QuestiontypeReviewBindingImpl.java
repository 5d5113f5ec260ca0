/*
 * Binds one review row to a ReviewModel. The question text and the spanned answer go into two
 * TextViews, and a click on the root LinearLayout is forwarded to the model. setVm and onChangeVm
 * set dirty bits, and executeBindings later reads only the properties whose bits are set and
 * writes them. The click listener is built once in the constructor and attached only on a
 * full-refresh pass.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QuestiontypeReviewBindingImpl extends QuestiontypeReviewBinding implements com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings fills its array from tagged views
     * alone.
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback139;

    public QuestiontypeReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three views are mapped: the root LinearLayout at index 0, which the base class keeps as
        // linearLayout, and two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuestiontypeReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observable slot is reserved, used by the vm.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.linearLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 1);
        // This must run after mCallback139 exists, because the pass it triggers (bit 0x8) is what
        // attaches the callback to the layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of masks 0xf, 0xd and 0xb, and it is the only bit that sets the
                // click listener.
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
        // Other ids return false.
        if (com.jaldevio.sdk.baselineapp.BR.vm == variableId) {
            setVm((com.jaldevio.sdk.baselineapp.questionnaires.types.review.ReviewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jaldevio.sdk.baselineapp.questionnaires.types.review.ReviewModel Vm) {
        // Moves the slot-0 listener to the new vm, so its questionText and answerSpanned
        // notifications reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 refreshes both texts but does not reattach the click listener. That listener
            // reads mVm at click time, so it already acts on the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.jaldevio.sdk.baselineapp.questionnaires.types.review.ReviewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means the whole vm changed. BR.questionText marks 0x2 and BR.answerSpanned marks
     * 0x4. Any other property id returns false and causes no rebind.
     */
    private boolean onChangeVm(com.jaldevio.sdk.baselineapp.questionnaires.types.review.ReviewModel Vm, int fieldId) {
        // BR._all means the whole vm changed. BR.questionText marks 0x2 and BR.answerSpanned 0x4.
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.questionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.answerSpanned) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes made during this pass schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned vmQuestionText = null;
        com.jaldevio.sdk.baselineapp.questionnaires.types.review.ReviewModel vm = mVm;
        android.text.Spanned vmAnswerSpanned = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the vm, answerSpanned and full refresh. With a null vm the answer view is
            // set to null.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.answerSpanned
                    vmAnswerSpanned = vm.getAnswerSpanned();
                }
            }
            // 0xb covers the vm, questionText and full refresh.
            if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.questionText
                    vmQuestionText = vm.getQuestionText();
                }
            }
        }
        // Only a full refresh from invalidateAll sets 0x8, so the listener is attached once and
        // not on each model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.linearLayout.setOnClickListener(mCallback139);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmQuestionText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmAnswerSpanned);
        }
    }
    /**
     * Reached through mCallback139 with sourceId 1, which this method does not check. The click
     * goes to the model set when the click happens, not the one present at bind time, and a click
     * with no model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.jaldevio.sdk.baselineapp.questionnaires.types.review.ReviewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onReviewQuestionSelected(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.questionText
        flag 2 (0x4L): vm.answerSpanned
        flag 3 (0x8L): null
    flag mapping end*/
}
