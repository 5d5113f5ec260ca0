/*
 * Declares the navigation callbacks that the home screen's view models call and HomeActivity
 * carries out: list item clicks, card-title clicks and bottom-bar actions. HomeActivity implements
 * it and hands itself to HomeVM, JourneyVM and HomeFragmentAdapter.
 */
package com.jaldevio.sdk.baselineapp.subject.home;

import com.jaldevio.sdk.baselineapp.base.BaseNavigator;

public interface HomeNavigator extends BaseNavigator {

    void messageItemClicked(String messageId);
    void journeyEventClicked(String id);
    void eventItemClicked(String eventId);
    void questionnaireItemClicked(String questionnaireAssignmentId);
    void questionnaireItemClicked(String questionnaireAssignmentId, String questionnaireName, String dateAssigned, String eventName);

    /***
     * On click methods for card titles
     */
    void onMessagesTitleClicked();
    void onSiteVisitsTitleClicked();
    void onQuestionnaireTitleClicked();

    /**
     * Bottom menu events
     */
    void onLockApp();
    void onSyncData();
    void onDetails();
    void onSettings();
    void onEvents();
    void onMessages();
    void onDevices();
    void onQuestionnaires();
}
