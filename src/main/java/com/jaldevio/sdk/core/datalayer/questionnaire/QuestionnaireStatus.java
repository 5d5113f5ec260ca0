package com.jaldevio.sdk.core.datalayer.questionnaire;

/**
 * A questionnaire's state for today.
 */
public enum QuestionnaireStatus {
    TODO, IN_PROGRESS, COMPLETE, PENDING
}
