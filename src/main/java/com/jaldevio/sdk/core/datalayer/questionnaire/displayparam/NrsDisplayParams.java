package com.jaldevio.sdk.core.datalayer.questionnaire.displayparam;

/**
 * DisplayParameters JSON of an NRS question.
 */
public class NrsDisplayParams {
    public int MaxValue;
}
