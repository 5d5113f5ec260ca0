package com.jaldevio.sdk.db.model;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireSession {

    public String Id;
    public String QuestionnaireId;
    public String GlobalQuestionnaireId;
    public String SubjectId;
    public long StartedAt;
    /** 0 while the session is not finished. */
    public long CompletedAt;
    /** 0 while the finished session has not been sent to the server. */
    public long SubmittedAt;
    public List<QuestionAnswer> Answers = new ArrayList<>();
}
