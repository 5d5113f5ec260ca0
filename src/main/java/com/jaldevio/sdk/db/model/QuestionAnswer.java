/*
 * Public-field record of one answer; Gson keeps Answer's non-null default when the JSON lacks that
 * field.
 */
package com.jaldevio.sdk.db.model;

public class QuestionAnswer {

    public String Id;
    public String QuestionId;
    public String GlobalQuestionId;
    public String FlowStepId;
    public String Answer = "";
    public String DisplayText;
}
