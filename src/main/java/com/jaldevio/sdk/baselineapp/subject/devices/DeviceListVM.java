package com.jaldevio.sdk.baselineapp.subject.devices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.jaldevio.fitbit.sdk.FitbitManager;
import com.jaldevio.fitbit.ui.fitbithome.FitbitHomeActivity;
import com.jaldevio.sdk.baselineapp.base.BaseNavigator;
import com.jaldevio.sdk.baselineapp.base.BaseViewModel;
import com.jaldevio.sdk.baselineapp.config.ApplicationConfiguration;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;

/**
 * Backs the devices list: the Fitbit cards follow whether Fitbit devices are enabled and whether
 * the subject has a Fitbit account; either card opens Fitbit's home screen.
 */
public class DeviceListVM extends BaseViewModel<SubjectDataLayer, BaseNavigator> {

    private final ObservableBoolean fitbitEnabled = new ObservableBoolean(ApplicationConfiguration.getFitbitDevicesEnabled());
    private final ObservableBoolean hasFitbitAccount = new ObservableBoolean(FitbitManager.Companion.hasAccount());

    public DeviceListVM(Context context, BaseNavigator navigator) {
        super(context, navigator);
    }

    public ObservableBoolean getFitbitEnabled() {
        return fitbitEnabled;
    }

    public ObservableBoolean getHasFitbitAccount() {
        return hasFitbitAccount;
    }

    @Override
    public void onResumeVM() {
        super.onResumeVM();
        // An account made on Fitbit's screen shows when the subject comes back here.
        hasFitbitAccount.set(FitbitManager.Companion.hasAccount());
    }

    public void onClickFitbitTile(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), FitbitHomeActivity.class));
    }

    @Override
    protected SubjectDataLayer getDataLayerInstance(Context context, Bundle arguments) {
        return new SubjectDataLayer(context);
    }
}
