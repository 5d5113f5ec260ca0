package com.jaldevio.sdk.core.datalayer.questionnaire.displayparam;

/**
 * DisplayParameters JSON of a text question.
 */
public class DataEntryDisplayParams {
    public int MaxLength;
}
