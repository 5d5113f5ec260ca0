package com.jaldevio.sdk.core.datalayer.study;

/**
 * Whether a subject may resume a questionnaire left in progress.
 */
public enum QuestionnaireResumeStatus {
    RESUME_OPTION, NO_RESUME
}
