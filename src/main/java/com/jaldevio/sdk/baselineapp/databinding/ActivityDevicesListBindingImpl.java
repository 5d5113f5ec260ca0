/*
 * Binds the devices-list layout to a DeviceListVM: it shows at most one of two Fitbit cards,
 * chosen from the VM's fitbitEnabled and hasFitbitAccount observables, and sends clicks on either
 * card to the VM. setVm and the change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, recomputes only the
 * values whose bits are set and pushes them to the views. Local field ids 0 to 3 tie each observed
 * object to its onChange handler and dirty bit. The included toolbar binding is invalidated,
 * rebound and given the lifecycle owner together with this one.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

 /**
  * Clicks arrive through generated OnClickListener objects, each built with a source id that
  * _internalCallbackOnClick switches on.
  */
 public class ActivityDevicesListBindingImpl extends com.jaldevio.sdk.baselineapp.databinding.ActivityDevicesListBinding implements com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root layout (index 0) includes toolbar_white, and its binding is placed in slot 3 of
        // the 4-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white"},
            new int[] {3},
            new int[] {com.jaldevio.sdk.baselineapp.R.layout.toolbar_white});
        // No views are mapped by id alone, so the bindings array holds just the root, the two
        // cards and the toolbar binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback79;
    /**
     * mCallback79 (source id 1) is attached to fitbitCard and mCallback80 (source id 2) to
     * fitbitAccountCard.
     */
    private final android.view.View.OnClickListener mCallback80;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ActivityDevicesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDevicesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the count of local observable field ids (0 to 3) that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.jaldevio.sdk.baselineapp.databinding.ToolbarWhiteBinding) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then marks the
        // root as belonging to this binding.
        this.fitbitAccountCard.setTag(null);
        this.fitbitCard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 1);
        mCallback80 = new com.jaldevio.sdk.baselineapp.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding; no view value is set until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 hasFitbitAccount, 0x2 toolbar, 0x4 fitbitEnabled, 0x8 vm, 0x10 full
                // refresh. Assigning 0x10 instead of OR-ing is enough because the view mask 0x1d
                // contains it, and 0x10 alone also reattaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        // The included toolbar is invalidated as well, so the full refresh reaches it through
        // executeBindingsOn(toolbar).
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has unprocessed bits or the included toolbar still
            // has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm
        if (com.jaldevio.sdk.baselineapp.BR.vm == variableId) {
            // Any other id is left unset and reported back as false.
            setVm((com.jaldevio.sdk.baselineapp.subject.devices.DeviceListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jaldevio.sdk.baselineapp.subject.devices.DeviceListVM Vm) {
        // Moves the observation of local field 3 to the new VM, or drops it for null, so later
        // BR._all notifications from the VM reach onChangeVm.
        updateRegistration(3, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.jaldevio.sdk.baselineapp.BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result makes the base class
        // request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasFitbitAccount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbar((com.jaldevio.sdk.baselineapp.databinding.ToolbarWhiteBinding) object, fieldId);
            case 2 :
                return onChangeVmFitbitEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVm((com.jaldevio.sdk.baselineapp.subject.devices.DeviceListVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHasFitbitAccount(androidx.databinding.ObservableBoolean VmHasFitbitAccount, int fieldId) {
        // Only a whole-object notification (BR._all), which is how ObservableBoolean reports set,
        // marks bit 0x1; any other id schedules nothing.
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.jaldevio.sdk.baselineapp.databinding.ToolbarWhiteBinding Toolbar, int fieldId) {
        // Bit 0x2 is in none of the masks in executeBindings, so a toolbar change only leads to
        // the executeBindingsOn(toolbar) call at the end.
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFitbitEnabled(androidx.databinding.ObservableBoolean VmFitbitEnabled, int fieldId) {
        if (fieldId == com.jaldevio.sdk.baselineapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.jaldevio.sdk.baselineapp.subject.devices.DeviceListVM Vm, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so changes arriving during this
            // pass set new bits and cause another pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.jaldevio.sdk.baselineapp.subject.devices.DeviceListVM vm = mVm;
        androidx.databinding.ObservableBoolean vmFitbitEnabled = null;
        boolean vmFitbitEnabledGet = false;
        boolean vmFitbitEnabledGetNot = false;
        androidx.databinding.ObservableBoolean vmHasFitbitAccount = null;
        boolean vmHasFitbitAccountGet = false;
        int vmHasFitbitAccountGONEVISIBLE = 0;
        boolean vmFitbitEnabledGetAndHasFitbitAccountGet = false;
        int fitbitCardVisibility = 0;
        int fitbitAccountCardVisibility = 0;

        // 0x1d covers hasFitbitAccount, fitbitEnabled, vm and full refresh. A hasFitbitAccount
        // change also rereads fitbitEnabled, because both card visibilities need both values.
        if ((dirtyFlags & 0x1dL) != 0) {


            if (vm != null) {
                // read vm.fitbitEnabled
                vmFitbitEnabled = vm.getFitbitEnabled();
            }
            // Re-points local field 2 at the current observable, or unregisters it when vm is
            // null. With a null vm, vmFitbitEnabledGet stays false and both cards end up GONE.
            updateRegistration(2, vmFitbitEnabled);


            if (vmFitbitEnabled != null) {
                // read vm.fitbitEnabled.get()
                vmFitbitEnabledGet = vmFitbitEnabled.get();
            }
            // 0x1000 and 0x800 record fitbitEnabled true or false, and 0x40 and 0x20 record its
            // negation. 0x1000 and 0x20 therefore both mean enabled, and they gate the
            // hasFitbitAccount read below.
            if((dirtyFlags & 0x1dL) != 0) {
                if(vmFitbitEnabledGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read !vm.fitbitEnabled.get()
                vmFitbitEnabledGetNot = !vmFitbitEnabledGet;
            if((dirtyFlags & 0x1dL) != 0) {
                if(vmFitbitEnabledGetNot) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Entered only when fitbitEnabled is true, so hasFitbitAccount is read and registered only
        // then. When it is false, vmHasFitbitAccountGet stays false and field 0 keeps its earlier
        // registration.
        if ((dirtyFlags & 0x1020L) != 0) {


            if (vm != null) {
                // read vm.hasFitbitAccount
                vmHasFitbitAccount = vm.getHasFitbitAccount();
            }
            updateRegistration(0, vmHasFitbitAccount);


            if (vmHasFitbitAccount != null) {
                // read vm.hasFitbitAccount.get()
                vmHasFitbitAccountGet = vmHasFitbitAccount.get();
            }
            if((dirtyFlags & 0x20L) != 0) {
                if(vmHasFitbitAccountGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Example: enabled with hasFitbitAccount true gives GONE here, which hides fitbitCard
            // while fitbitAccountCard shows.
            if ((dirtyFlags & 0x20L) != 0) {
                    // read vm.hasFitbitAccount.get() ? GONE : VISIBLE
                    vmHasFitbitAccountGONEVISIBLE = ((vmHasFitbitAccountGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Traced outcomes: disabled hides both cards; enabled with an account shows only
        // fitbitAccountCard; enabled without one shows only fitbitCard.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read !vm.fitbitEnabled.get() ? GONE : (vm.hasFitbitAccount.get() ? GONE : VISIBLE)
                fitbitCardVisibility = ((vmFitbitEnabledGetNot) ? (android.view.View.GONE) : (vmHasFitbitAccountGONEVISIBLE));

                // read vm.fitbitEnabled.get() && vm.hasFitbitAccount.get()
                vmFitbitEnabledGetAndHasFitbitAccountGet = ((vmFitbitEnabledGet) ? (vmHasFitbitAccountGet) : (false));
            if((dirtyFlags & 0x1dL) != 0) {
                if(vmFitbitEnabledGetAndHasFitbitAccountGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read vm.fitbitEnabled.get() && vm.hasFitbitAccount.get() ? VISIBLE : GONE
                fitbitAccountCardVisibility = ((vmFitbitEnabledGetAndHasFitbitAccountGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x1dL) != 0) {

            this.fitbitAccountCard.setVisibility(fitbitAccountCardVisibility);
            this.fitbitCard.setVisibility(fitbitCardVisibility);
        }
        // Only invalidateAll sets 0x10, so listeners are attached on the first pass and after full
        // refreshes, not on each VM change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.fitbitAccountCard.setOnClickListener(mCallback80);
            this.fitbitCard.setOnClickListener(mCallback79);
        }
        // Runs the included toolbar's own pending bindings after this layout's views are updated.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids call the same VM handler; a click while no VM is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jaldevio.sdk.baselineapp.subject.devices.DeviceListVM vm = mVm;
                if ((vm) != (null)) {
                    vm.onClickFitbitTile(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jaldevio.sdk.baselineapp.subject.devices.DeviceListVM vm = mVm;
                if ((vm) != (null)) {
                    vm.onClickFitbitTile(callbackArg_0);
                }
                break;
            }
        }
    }
}
