/*
 * Hosts the devices list, binding DeviceListVM to activity_devices_list through the base subject
 * activity's data-binding setup.
 */
package com.jaldevio.sdk.baselineapp.subject.devices;

import android.os.Bundle;
import android.view.MenuItem;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseSubjectActivityBinding;
import com.jaldevio.sdk.baselineapp.databinding.ActivityDevicesListBinding;

/**
 * Lists the subject's devices (the Fitbit cards of activity_devices_list).
 */
public class DeviceListActivity extends BaseSubjectActivityBinding<ActivityDevicesListBinding, DeviceListVM> {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_devices_list;
    }

    @Override
    protected void setBinding(ActivityDevicesListBinding dataBinding, DeviceListVM viewModel) {
        // Gives the layout's vm variable the view model that its bindings read.
        dataBinding.setVm(viewModel);
    }

    @Override
    protected DeviceListVM instantiateViewModel() {
        // Uses the application context and this activity as the navigator.
        return new DeviceListVM(getApplicationContext(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Titles the toolbar once the base onCreate has run.
        initToolbar(getString(R.string.home_devices_title), true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up (home) item closes this screen; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
