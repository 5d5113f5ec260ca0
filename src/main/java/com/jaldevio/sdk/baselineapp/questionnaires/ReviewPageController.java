package com.jaldevio.sdk.baselineapp.questionnaires;

/**
 * What the questionnaire screen can ask of the shown review page.
 */
public interface ReviewPageController {

    void updateReviewPage();
}
