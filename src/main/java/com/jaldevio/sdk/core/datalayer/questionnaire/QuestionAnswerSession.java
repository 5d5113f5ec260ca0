package com.jaldevio.sdk.core.datalayer.questionnaire;

import com.jaldevio.sdk.db.model.Question;
import com.jaldevio.sdk.db.model.QuestionAnswer;

/**
 * One question with its answer in the questionnaire session. The answer object is the one stored in
 * the session, so writing its Answer changes the session.
 */
public class QuestionAnswerSession {

    private final Question question;
    private final QuestionAnswer questionAnswer;

    public QuestionAnswerSession(Question question, QuestionAnswer questionAnswer) {
        this.question = question;
        this.questionAnswer = questionAnswer;
    }

    public Question getQuestion() {
        return question;
    }

    public String getGlobalQuestionId() {
        return question.QuestionGlobalIdentifier;
    }

    public QuestionAnswer getQuestionAnswer() {
        return questionAnswer;
    }
}
