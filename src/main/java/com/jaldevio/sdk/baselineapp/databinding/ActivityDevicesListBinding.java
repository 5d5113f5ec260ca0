/*
 * Abstract binding for the device list screen: it holds the two cards and the included toolbar's
 * own binding, and leaves storing and binding the vm to the subclass that implements setVm.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldevio.sdk.baselineapp.subject.devices.DeviceListVM;

/**
 * Binding of layout activity_devices_list, variable "vm" (DeviceListVM); it includes toolbar_white.
 */
public abstract class ActivityDevicesListBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once by the constructor, so a binding always refers to the
     * views it was created with.
     */
    @NonNull
    public final CardView fitbitAccountCard;
    @NonNull
    public final CardView fitbitCard;
    /**
     * The included layout comes as a binding object, so its views are reached through this field.
     */
    @NonNull
    public final ToolbarWhiteBinding toolbar;

    /**
     * Only a subclass can assign it; getVm returns null until then.
     */
    @Nullable
    protected DeviceListVM mVm;

    protected ActivityDevicesListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CardView fitbitAccountCard, CardView fitbitCard, ToolbarWhiteBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fitbitAccountCard = fitbitAccountCard;
        this.fitbitCard = fitbitCard;
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable DeviceListVM vm);

    @Nullable
    public DeviceListVM getVm() {
        return mVm;
    }
}
