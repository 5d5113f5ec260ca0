/*
 * Integer tags that JourneyAdapter uses to clear and route items, and that JourneyItemViewModel
 * uses to pick each label.
 */
package com.jaldevio.sdk.baselineapp.subject.home;

/**
 * Kinds of journey items.
 */
public class JourneyDisplayType {
    public static final int QUESTIONNAIRE_SUBMITTED = 4;
    public static final int MESSAGE = 5;
    public static final int EVENT = 6;
    public static final int SITE_VISIT = 7;
}
