package com.jaldevio.sdk.baselineapp.base;

import android.app.Activity;

/**
 * Implemented by the screens that view models call back into. The activity is what dialogs and
 * new screens are started from.
 */
public interface BaseNavigator {

    Activity getActivity();
}
