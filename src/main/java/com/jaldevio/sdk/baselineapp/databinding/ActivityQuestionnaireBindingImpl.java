/*
 * Keeps a QuestionnaireVM and the questionnaire screen in step through two dirty bits: setVm sets
 * 0x1 and invalidateAll sets 0x2. executeBindings takes and clears them under the lock, hands the
 * pager the vm's adapter when either bit is set, and attaches the Back and Next listeners only on
 * the full pass. Nothing inside the vm is observed, so the pager gets a different adapter only
 * when setVm runs again.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the questionnaire screen to a QuestionnaireVM: the pager shows vm.adapter, and the Back and
 * Next buttons call vm.onClickBack and vm.onClickNext.
 */
public class ActivityQuestionnaireBindingImpl extends ActivityQuestionnaireBinding implements com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // vpMain is located by its id and put in slot 3 of the four slots mapped below.
        sViewsWithIds.put(com.jaldevio.sdk.baselineapp.R.id.vpMain, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/

    public ActivityQuestionnaireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root layout, 1 and 2 the two buttons, 3 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionnaireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: no field of the vm is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Each bound view's tag is reset to null once the view is held in a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 1);
        // Source 1 on mboundView1 leads to onClickBack, source 2 on mboundView2 to onClickNext.
        mCallback2 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 2);
        // Leaves a full rebind pending, so the first pass attaches the listeners even before any
        // vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; nothing is lost, since 0x2 matches both masks in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false; a value that is not a QuestionnaireVM throws
        // ClassCastException at the cast.
        if (com.jaldevio.sdk.baselineapp.BR.vm == variableId) {
            setVm((com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared in one locked step, so a setVm during this pass leaves its
            // bit for the next one.
            mDirtyFlags = 0;
        }
        com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireVM vm = mVm;
        com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireFragmentPagerAdapter vmAdapter = null;

        // Worked example: after setVm the flags are 0x1; 0x1 & 0x3 is nonzero, so the adapter is
        // reassigned, while 0x1 & 0x2 is zero, so the listeners are not set again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no vm, vmAdapter stays null and the pager's adapter is set to null.
            if (vm != null) {
                // read vm.adapter
                vmAdapter = vm.getAdapter();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.vpMain.setAdapter(vmAdapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireVM vm = mVm;
        // A click while no vm is set is dropped.
        if ((vm) != (null)) {
            // Source 1 is Back; any other id, here only 2, goes to Next.
            if (sourceId == 1) {
                vm.onClickBack(callbackArg_0);
            } else {
                vm.onClickNext(callbackArg_0);
            }
        }
    }
}
