/*
 * Checks that the Devices screen shows the Fitbit connect card, the linked-account card or
 * neither. The choice depends on the view model's Fitbit-enabled flag and on whether an account is
 * linked, and both cards open the Fitbit home screen. The test reaches Devices from Home's devices
 * icon and reads both cards again after turning the flag on and after linking an account.
 */
package com.jaldevio.sdk.baselineapp.subject.devices;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jaldevio.fitbit.sdk.FitbitManager;
import com.jaldevio.fitbit.ui.fitbithome.FitbitHomeActivity;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.subject.HomeTestBase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class DeviceListActivityTest extends HomeTestBase {

    @Test
    public void fitbitCardsFollowTheSettingAndTheAccount() {
        openHome().findViewById(R.id.ivDevices).performClick();
        ActivityController<DeviceListActivity> devices = follow(home, DeviceListActivity.class);
        View connect = devices.get().findViewById(R.id.fitbitCard);
        View connected = devices.get().findViewById(R.id.fitbitAccountCard);
        // Off in this study's configuration.
        assertEquals(View.GONE, connect.getVisibility());
        assertEquals(View.GONE, connected.getVisibility());

        // On, with no account yet: the card to connect one.
        devices.get().getViewModel().getFitbitEnabled().set(true);
        idle();
        assertEquals(View.VISIBLE, connect.getVisibility());
        assertEquals(View.GONE, connected.getVisibility());
        connect.performClick();
        started(FitbitHomeActivity.class);

        // Back after linking an account there: the other card.
        FitbitManager.linkAccount("subject-fitbit");
        // Linking an account alone does not switch the cards; the screen is paused and resumed so
        // it checks the account again, as on returning from the Fitbit screen.
        devices.pause().resume();
        idle();
        assertEquals(View.GONE, connect.getVisibility());
        assertEquals(View.VISIBLE, connected.getVisibility());
        connected.performClick();
        started(FitbitHomeActivity.class);
    }
}
