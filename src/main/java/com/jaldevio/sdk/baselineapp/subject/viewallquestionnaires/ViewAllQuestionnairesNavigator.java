/*
 * Callbacks the questionnaire list uses to open a questionnaire, either by id alone or with its
 * start date and ongoing values.
 */
package com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires;

import com.jaldevio.sdk.baselineapp.base.BaseNavigator;

public interface ViewAllQuestionnairesNavigator extends BaseNavigator {
    void onQuestionnaireClicked(String questionnaireId);
    void questionnaireItemClicked(String questionnaireId, String dateStarted, String ongoingValue, String ongoingOtherValue);
}
