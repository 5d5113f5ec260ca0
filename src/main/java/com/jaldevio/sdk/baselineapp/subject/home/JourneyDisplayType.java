package com.jaldevio.sdk.baselineapp.subject.home;

/**
 * Kinds of journey items. JourneyVM.clickedItem switches on the literals 5 (message) and 6, 7
 * (event, site visit), so these values must stay as they are.
 */
public class JourneyDisplayType {
    public static final int QUESTIONNAIRE_SUBMITTED = 4;
    public static final int MESSAGE = 5;
    public static final int EVENT = 6;
    public static final int SITE_VISIT = 7;
}
