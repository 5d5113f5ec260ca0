/*
 * Holds the callbacks a questionnaire view model uses to drive its hosting screen: moving between
 * pager pages, ending the questionnaire, supplying ongoing data, and routing scroll and error
 * requests to a page by flow step number.
 */
package com.jaldevio.sdk.baselineapp.questionnaires;

import com.jaldevio.sdk.baselineapp.base.BaseNavigator;
import com.jaldevio.sdk.baselineapp.utils.OngoingData;

import java.util.Map;

public interface QuestionnaireNavigator extends BaseNavigator {

    int getPageIndex();

    void goToPage(int index);

    void onQuestionnaireCompleted();

    void reviewQuestionClicked(String flowStepId);

    void finishQuestionnaire();

    OngoingData getOngoingData();

    /**
     * The activity looks the page up through the view model.
     */
    void scrollToQuestion(int flowStepNumber, String questionId);

    void showErrors(int flowStepNumber, Map<String, String> errors);

    void updateReviewPage();
}
