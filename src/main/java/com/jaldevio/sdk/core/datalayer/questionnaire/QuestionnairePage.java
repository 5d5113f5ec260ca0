package com.jaldevio.sdk.core.datalayer.questionnaire;

import com.jaldevio.sdk.db.model.FlowStep;

import java.util.List;

/**
 * The questions of one flow step. Two pages are equal when they show the same flow step.
 */
public class QuestionnairePage {

    private final FlowStep flowStep;
    private final List<QuestionAnswerSession> questions;

    public QuestionnairePage(FlowStep flowStep, List<QuestionAnswerSession> questions) {
        this.flowStep = flowStep;
        this.questions = questions;
    }

    public List<QuestionAnswerSession> getQuestions() {
        return questions;
    }

    public FlowStep getDBFlowStep() {
        return flowStep;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuestionnairePage && flowStep.Id.equals(((QuestionnairePage) o).flowStep.Id);
    }

    @Override
    public int hashCode() {
        return flowStep.Id.hashCode();
    }
}
