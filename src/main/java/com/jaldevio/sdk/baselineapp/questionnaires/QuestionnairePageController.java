package com.jaldevio.sdk.baselineapp.questionnaires;

import java.util.Map;

/**
 * What the questionnaire screen can ask of one shown question page.
 */
public interface QuestionnairePageController {

    void scrollToQuestion(String questionId);

    /**
     * Keyed by question id, the message to show on that question.
     */
    void showErrors(Map<String, String> errors);
}
