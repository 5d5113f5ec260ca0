/*
 * Callback through which a question model reports that its question was answered.
 */
package com.jaldevio.sdk.baselineapp.questionnaires;

public interface QuestionnairePageInterface {
    void answeredQuestion(String questionId);
}
