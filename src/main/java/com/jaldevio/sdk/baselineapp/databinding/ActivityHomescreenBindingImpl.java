/*
 * Binds the home screen layout to a HomeVM. Nine image views forward clicks to the model's
 * handlers, and two text views show syncItems while one shows toReadCount. The visibility of three
 * containers and of the toReadCount text is derived from syncItems, toReadCount and the
 * deviceSectionEnabled observable. setModel and the change callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings takes and clears them, recomputes just the dependent
 * values and applies them. Local field 0 observes the model itself, whose BR.toReadCount and
 * BR.syncItems notifications dirty narrower bits, and local field 1 observes deviceSectionEnabled.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

 /**
  * Generated OnClickListener objects carry source ids 1 to 9, and _internalCallbackOnClick maps
  * each id to a model handler.
  */
 public class ActivityHomescreenBindingImpl extends com.jaldevio.sdk.baselineapp.databinding.ActivityHomescreenBinding implements com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds gives slots 16 to 27 to views located by id
        // alone, after the bound views in slots 0 to 15.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaldevio.sdk.baselineapp.R.id.appBar, 16);
        sViewsWithIds.put(com.jaldevio.sdk.baselineapp.R.id.collapsingToolbar, 17);
        sViewsWithIds.put(com.jaldevio.sdk.baselineapp.R.id.TabContainer, 18);
        sViewsWithIds.put(com.jaldevio.sdk.baselineapp.R.id.tabLayout, 19);
        sViewsWithIds.put(com.jaldevio.sdk.baselineapp.R.id.ClockContainer, 20);
        sViewsWithIds.put(com.jaldevio.sdk.baselineapp.R.id.date, 21);
        sViewsWithIds.put(com.jaldevio.sdk.baselineapp.R.id.time, 22);
        sViewsWithIds.put(com.jaldevio.sdk.baselineapp.R.id.day, 23);
        sViewsWithIds.put(com.jaldevio.sdk.baselineapp.R.id.vpMain, 24);
        sViewsWithIds.put(com.jaldevio.sdk.baselineapp.R.id.bottom_sheet, 25);
        sViewsWithIds.put(com.jaldevio.sdk.baselineapp.R.id.rlArcImage, 26);
        sViewsWithIds.put(com.jaldevio.sdk.baselineapp.R.id.drawer_icon, 27);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback91;
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ActivityHomescreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: 0 to 15 for tagged views and 16 to 27 for the id-only views above; the
        // superclass receives both kinds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityHomescreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local observable field ids: 0 for the model, 1 for
        // deviceSectionEnabled.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextClock) bindings[21]
            , (android.widget.TextClock) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (android.widget.TextClock) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            );
        // Only the tagged views have their tags cleared; the id-only views are passed through
        // untouched.
        this.coordinator.setTag(null);
        this.ivDetails.setTag(null);
        this.ivDevices.setTag(null);
        this.ivEvents.setTag(null);
        this.ivLogout.setTag(null);
        this.ivMessages.setTag(null);
        this.ivQuestion.setTag(null);
        this.ivSendData.setTag(null);
        this.ivSendDataBtmRow.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 7);
        mCallback90 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 3);
        mCallback88 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 1);
        mCallback95 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 8);
        mCallback91 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 4);
        mCallback89 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 2);
        mCallback96 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 9);
        mCallback92 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 5);
        mCallback93 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 model, 0x2 deviceSectionEnabled, 0x4 toReadCount, 0x8 syncItems, 0x10
                // full refresh. Assigning 0x10 is enough because every mask that executeBindings
                // reads from mDirtyFlags includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it has no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model
        if (com.jaldevio.sdk.baselineapp.BR.model == variableId) {
            setModel((com.jaldevio.sdk.baselineapp.subject.home.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.jaldevio.sdk.baselineapp.subject.home.HomeVM Model) {
        // Moves local field 0's observation to the new model, or drops it for null, so the model's
        // notifications reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every primary mask, so a new model recomputes all texts, visibilities and
            // the deviceSectionEnabled registration.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class schedule a rebind; unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.jaldevio.sdk.baselineapp.subject.home.HomeVM) object, fieldId);
            case 1 :
                return onChangeModelDeviceSectionEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * The model dirties everything on BR._all. On BR.toReadCount it dirties only views using
     * toReadCount, and on BR.syncItems only those using syncItems; any other property id is ignored.
     */
    private boolean onChangeModel(com.jaldevio.sdk.baselineapp.subject.home.HomeVM Model, int fieldId) {
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // toReadCount
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.toReadCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // syncItems
        else if (fieldId == com.jaldevio.sdk.baselineapp.BR.syncItems) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDeviceSectionEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ModelDeviceSectionEnabled, int fieldId) {
        // ObservableField reports set as BR._all, so only that id marks bit 0x2.
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so a change during this pass sets new bits and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.jaldevio.sdk.baselineapp.subject.home.HomeVM model = mModel;
        androidx.databinding.ObservableField<java.lang.Boolean> modelDeviceSectionEnabled = null;
        java.lang.Boolean modelDeviceSectionEnabledGet = null;
        int modelDeviceSectionEnabledVISIBLEGONE = 0;
        java.lang.String modelSyncItems = null;
        boolean modelSyncItemsNotZero = false;
        java.lang.String modelToReadCount = null;
        boolean modelToReadCountEqualsZero = false;
        int modelToReadCountEqualsZeroINVISIBLEVISIBLE = 0;
        boolean modelSyncItemsNotZeroAndDeviceSectionDisabled = false;
        java.lang.Boolean modelSyncItemsNotZeroAndDeviceSectionEnabled = false;
        int modelSyncItemsNotZeroAndDeviceSectionEnabledVISIBLEGONE = 0;
        int modelDeviceSectionEnabledGONEINVISIBLE = 0;
        int mboundView7Visibility = 0;

        // Each read block runs only for the bits it depends on. A toReadCount-only change (0x4)
        // matches only 0x15, so it skips the deviceSectionEnabled and syncItems reads.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is model, deviceSectionEnabled or full refresh. The observable is read as a
            // public field and re-registered as local field 1; safeUnbox turns a null Boolean,
            // including one left null by a missing model, into false.
            if ((dirtyFlags & 0x13L) != 0) {

                if (model != null) {
                    // read Model.deviceSectionEnabled
                    modelDeviceSectionEnabled = model.deviceSectionEnabled;
                }
                updateRegistration(1, modelDeviceSectionEnabled);

                if (modelDeviceSectionEnabled != null) {
                    // read Model.deviceSectionEnabled.get()
                    modelDeviceSectionEnabledGet = modelDeviceSectionEnabled.get();
                }
                boolean deviceSectionEnabled = androidx.databinding.ViewDataBinding.safeUnbox(modelDeviceSectionEnabledGet);
                // 0x1000 and 0x800 record enabled and disabled. mboundView10 is driven by this
                // value alone: enabled gives VISIBLE, disabled gives GONE.
                if((dirtyFlags & 0x13L) != 0) {
                    if(deviceSectionEnabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if(deviceSectionEnabled) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read Model.deviceSectionEnabled.get() ? VISIBLE : GONE
                    modelDeviceSectionEnabledVISIBLEGONE = ((deviceSectionEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1b adds syncItems to the deviceSectionEnabled bits because the syncItems-based
            // visibilities also depend on the section flag.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (model != null) {
                    // read Model.syncItems
                    modelSyncItems = model.getSyncItems();
                }
                    // read !Model.syncItems.equals("0"), a missing count counting as non-zero
                    modelSyncItemsNotZero = ((modelSyncItems != null) ? (!modelSyncItems.equals("0")) : (true));
                // 0x40 and 0x4000 mark a non-zero count, and 0x20 and 0x2000 mark exactly "0"; the
                // 0x4040 block below runs only for the non-zero case.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(modelSyncItemsNotZero) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // A null toReadCount leaves the equals-zero flag false, so mboundView4 stays VISIBLE.
            // Only the exact string "0" makes it INVISIBLE, which keeps its layout space, so "00"
            // still shows.
            if ((dirtyFlags & 0x15L) != 0) {

                if (model != null) {
                    // read Model.toReadCount
                    modelToReadCount = model.getToReadCount();
                }
                if (modelToReadCount != null) {
                    // read Model.toReadCount.equals("0")
                    modelToReadCountEqualsZero = modelToReadCount.equals("0");
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(modelToReadCountEqualsZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read Model.toReadCount.equals("0") ? INVISIBLE : VISIBLE
                    modelToReadCountEqualsZeroINVISIBLEVISIBLE = ((modelToReadCountEqualsZero) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // A syncItems-only change (0x8) skips the 0x13 block, so deviceSectionEnabled is read and
        // registered again here whenever the count is non-zero.
        if ((dirtyFlags & 0x4040L) != 0) {


                if (model != null) {
                    // read Model.deviceSectionEnabled
                    modelDeviceSectionEnabled = model.deviceSectionEnabled;
                }
                updateRegistration(1, modelDeviceSectionEnabled);

                if (modelDeviceSectionEnabled != null) {
                    // read Model.deviceSectionEnabled.get()
                    modelDeviceSectionEnabledGet = modelDeviceSectionEnabled.get();
                }
            // Example: syncItems "3" with deviceSectionEnabled false makes
            // modelSyncItemsNotZeroAndDeviceSectionDisabled true.
            if ((dirtyFlags & 0x40L) != 0) {
                boolean deviceSectionEnabled = androidx.databinding.ViewDataBinding.safeUnbox(modelDeviceSectionEnabledGet);
                if((dirtyFlags & 0x13L) != 0) {
                    if(deviceSectionEnabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if(deviceSectionEnabled) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read !Model.deviceSectionEnabled.get()
                    modelSyncItemsNotZeroAndDeviceSectionDisabled = !deviceSectionEnabled;
            }
        }
        // For a count of "0" the disabled-with-count flag is forced false. For a non-zero count
        // the enabled Boolean used below was just read in the 0x4040 block, so it is current.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (!modelSyncItemsNotZero) {
                        modelSyncItemsNotZeroAndDeviceSectionDisabled = false;
                }
                // read !Model.syncItems.equals("0") && Model.deviceSectionEnabled.get()
                modelSyncItemsNotZeroAndDeviceSectionEnabled = ((modelSyncItemsNotZero) ? (androidx.databinding.ViewDataBinding.safeUnbox(modelDeviceSectionEnabledGet)) : (false));
            // 0x400 and 0x200 record whether the disabled-with-count case holds; 0x200 gates the
            // GONE or INVISIBLE choice below.
            if((dirtyFlags & 0x1bL) != 0) {
                if(modelSyncItemsNotZeroAndDeviceSectionDisabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Example: syncItems "3" with the section enabled gives true and mboundView13 VISIBLE;
            // a "0" count or a disabled section gives GONE.
            boolean syncContainerShown = androidx.databinding.ViewDataBinding.safeUnbox(modelSyncItemsNotZeroAndDeviceSectionEnabled);
            if((dirtyFlags & 0x1bL) != 0) {
                if(syncContainerShown) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read (!Model.syncItems.equals("0") && Model.deviceSectionEnabled.get()) ? VISIBLE : GONE
                modelSyncItemsNotZeroAndDeviceSectionEnabledVISIBLEGONE = ((syncContainerShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Entered whenever the disabled-with-count case is false. If the model or field is null,
        // it falls back to the Boolean read earlier in this pass, and a null Boolean unboxes to
        // false.
        if ((dirtyFlags & 0x200L) != 0) {


                if (model != null) {
                    // read Model.deviceSectionEnabled
                    modelDeviceSectionEnabled = model.deviceSectionEnabled;
                }
                updateRegistration(1, modelDeviceSectionEnabled);

                boolean deviceSectionEnabled = androidx.databinding.ViewDataBinding.safeUnbox(modelDeviceSectionEnabled != null ? modelDeviceSectionEnabled.get() : modelDeviceSectionEnabledGet);
                if((dirtyFlags & 0x13L) != 0) {
                    if(deviceSectionEnabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if(deviceSectionEnabled) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read Model.deviceSectionEnabled.get() ? GONE : INVISIBLE
                modelDeviceSectionEnabledGONEINVISIBLE = ((deviceSectionEnabled) ? (android.view.View.GONE) : (android.view.View.INVISIBLE));
        }
        // Traced: count "3" with section disabled gives VISIBLE; section enabled gives GONE for
        // any count; count "0" with section disabled gives INVISIBLE.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read (!Model.syncItems.equals("0") && !Model.deviceSectionEnabled.get()) ? VISIBLE : (Model.deviceSectionEnabled.get() ? GONE : INVISIBLE)
                mboundView7Visibility = ((modelSyncItemsNotZeroAndDeviceSectionDisabled) ? (android.view.View.VISIBLE) : (modelDeviceSectionEnabledGONEINVISIBLE));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Source ids attached: mboundView1 1, ivQuestion 2, ivMessages 3, ivEvents 4,
            // ivDetails 5, ivSendData 6, ivDevices 7, ivLogout 8, ivSendDataBtmRow 9.
            this.ivDetails.setOnClickListener(mCallback92);
            this.ivDevices.setOnClickListener(mCallback94);
            this.ivEvents.setOnClickListener(mCallback91);
            this.ivLogout.setOnClickListener(mCallback95);
            this.ivMessages.setOnClickListener(mCallback90);
            this.ivQuestion.setOnClickListener(mCallback89);
            this.ivSendData.setOnClickListener(mCallback93);
            this.ivSendDataBtmRow.setOnClickListener(mCallback96);
            this.mboundView1.setOnClickListener(mCallback88);
        }
        // mboundView10 depends only on deviceSectionEnabled, so count-only changes leave it alone.
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView10.setVisibility(modelDeviceSectionEnabledVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.mboundView13.setVisibility(modelSyncItemsNotZeroAndDeviceSectionEnabledVISIBLEGONE);
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        // 0x19 leaves out deviceSectionEnabled: both views show the raw syncItems string, and a
        // null string is passed through unchanged.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, modelSyncItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelSyncItems);
        }
        // mboundView4's text and visibility both come from toReadCount, so they are updated
        // together under the same mask.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelToReadCount);
            this.mboundView4.setVisibility(modelToReadCountEqualsZeroINVISIBLEVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jaldevio.sdk.baselineapp.subject.home.HomeVM model = mModel;
        // The model is read once before the switch, so every case works on the same instance. With
        // no model, or an id outside 1 to 9, a click does nothing. Ids 6 and 9 both call
        // onClickSendData, and id 8 (ivLogout) calls onClickLockApp.
        switch(sourceId) {
            case 1: {
                if ((model) != (null)) {
                    model.onClickSettings(callbackArg_0);
                }
                break;
            }
            case 2: {
                if ((model) != (null)) {
                    model.onClickQuestionnaires(callbackArg_0);
                }
                break;
            }
            case 3: {
                if ((model) != (null)) {
                    model.onClickMessages(callbackArg_0);
                }
                break;
            }
            case 4: {
                if ((model) != (null)) {
                    model.onClickEvents(callbackArg_0);
                }
                break;
            }
            case 5: {
                if ((model) != (null)) {
                    model.onClickDetails(callbackArg_0);
                }
                break;
            }
            case 6: {
                if ((model) != (null)) {
                    model.onClickSendData(callbackArg_0);
                }
                break;
            }
            case 7: {
                if ((model) != (null)) {
                    model.onClickDevices(callbackArg_0);
                }
                break;
            }
            case 8: {
                if ((model) != (null)) {
                    model.onClickLockApp(callbackArg_0);
                }
                break;
            }
            case 9: {
                if ((model) != (null)) {
                    model.onClickSendData(callbackArg_0);
                }
                break;
            }
        }
    }
}
