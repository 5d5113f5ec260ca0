package com.jaldevio.sdk.core.datalayer.questionnaire;

/**
 * A local error of one question, such as "INVALID_ANSWER" or a missing required answer.
 */
public class QuestionError {

    private final String questionId;
    private final String code;

    public QuestionError(String questionId, SupportedQuestionType supportedQuestionType, String code) {
        this.questionId = questionId;
        this.code = code;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getCode() {
        return code;
    }
}
