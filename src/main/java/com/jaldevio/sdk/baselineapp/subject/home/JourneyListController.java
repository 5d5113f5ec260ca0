package com.jaldevio.sdk.baselineapp.subject.home;

/**
 * Told by JourneyAdapter which journey item was tapped.
 */
public interface JourneyListController {

    void clickedItem(int type, String id);
}
