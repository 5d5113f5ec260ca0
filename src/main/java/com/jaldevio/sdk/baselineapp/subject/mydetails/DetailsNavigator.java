package com.jaldevio.sdk.baselineapp.subject.mydetails;

import com.jaldevio.sdk.baselineapp.base.BaseNavigator;

/**
 * Implemented by MyDetailsActivity; MyDetailsFragmentVM calls it when Send data is pressed.
 */
public interface DetailsNavigator extends BaseNavigator {

    void onSyncData();
}
