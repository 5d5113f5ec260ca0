/*
 * Loads a questionnaire by Id, resumes its stored session with CompletedAt 0 or starts one in
 * memory, and builds a page per flow step in StepNumber order. Each page's answers are the very
 * QuestionAnswer objects in session.Answers, so edits made through pages reach the session, which
 * onAnswered saves and submitQuestionnaire finalizes with a timeline event.
 */
package com.jaldevio.sdk.core.datalayer;

import android.content.Context;

import androidx.annotation.Nullable;

import com.jaldevio.sdk.core.CoreDataLayer;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionnairePage;
import com.jaldevio.sdk.core.util.LanguageUtil;
import com.jaldevio.sdk.core.util.LogThis;
import com.jaldevio.sdk.db.model.Event;
import com.jaldevio.sdk.db.model.FlowStep;
import com.jaldevio.sdk.db.model.Question;
import com.jaldevio.sdk.db.model.QuestionAnswer;
import com.jaldevio.sdk.db.model.Questionnaire;
import com.jaldevio.sdk.db.model.QuestionnaireSession;
import com.jaldevio.sdk.db.model.Subject;
import com.jaldevio.sdk.db.query.SDKQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * One questionnaire and the session that answers it: an unfinished session of this questionnaire
 * is resumed, else a new one starts with an empty answer per question. Pages follow the flow steps
 * by StepNumber and share the session's answers.
 */
public class QuestionnaireDataLayer extends CoreDataLayer {

    private final String subjectId;
    private final Questionnaire questionnaire;
    private final QuestionnaireSession session;
    private final List<QuestionnairePage> pages = new ArrayList<>();

    public QuestionnaireDataLayer(Context context, String questionnaireId, @Nullable String subjectId) {
        super(context);
        this.subjectId = subjectId;
        // Assigned first because newSession below reads its Id and global identifier.
        this.questionnaire = getConnector().querySync(SDKQuery.with(Questionnaire.class).equal("Id", questionnaireId));
        QuestionnaireSession unfinished = getConnector().querySync(SDKQuery.with(QuestionnaireSession.class)
                .equal("QuestionnaireId", questionnaireId).equal("CompletedAt", 0L));
        // A new session is not saved here; it reaches the store on the first onAnswered or
        // submitQuestionnaire.
        this.session = unfinished != null ? unfinished : newSession();

        // Sorts a copy so the questionnaire's own FlowSteps order is untouched; e.g. steps
        // numbered 3, 1, 2 become pages 1, 2, 3.
        List<FlowStep> flowSteps = new ArrayList<>(questionnaire.FlowSteps);
        Collections.sort(flowSteps, (a, b) -> Integer.compare(a.StepNumber, b.StepNumber));
        for (FlowStep flowStep : flowSteps) {
            List<QuestionAnswerSession> questions = new ArrayList<>();
            for (Question question : flowStep.Questions) {
                // getAnswer needs the session assigned above; it reuses a resumed answer or
                // appends an empty one.
                questions.add(new QuestionAnswerSession(question, getAnswer(flowStep, question)));
            }
            pages.add(new QuestionnairePage(flowStep, questions));
        }
    }

    private QuestionnaireSession newSession() {
        QuestionnaireSession newSession = new QuestionnaireSession();
        newSession.Id = UUID.randomUUID().toString();
        newSession.QuestionnaireId = questionnaire.Id;
        newSession.GlobalQuestionnaireId = questionnaire.QuestionnaireGlobalIdentifier;
        newSession.SubjectId = getSubject().Id;
        newSession.StartedAt = System.currentTimeMillis();
        return newSession;
    }

    /**
     * Matches by question Id, so a resumed session keeps earlier answers; with duplicate Ids the
     * first stored answer wins.
     */
    private QuestionAnswer getAnswer(FlowStep flowStep, Question question) {
        for (QuestionAnswer answer : session.Answers) {
            if (question.Id.equals(answer.QuestionId)) {
                return answer;
            }
        }
        QuestionAnswer answer = new QuestionAnswer();
        answer.Id = UUID.randomUUID().toString();
        answer.QuestionId = question.Id;
        answer.GlobalQuestionId = question.QuestionGlobalIdentifier;
        answer.FlowStepId = flowStep.Id;
        // Appended to the session so the new empty answer is saved with it and found again on
        // resume.
        session.Answers.add(answer);
        return answer;
    }

    public List<QuestionnairePage> getPages() {
        return pages;
    }

    /**
     * Linear search by flow step Id; null when no page has it.
     */
    public QuestionnairePage getQuestionnairePageFromFlowStepId(String flowStepId) {
        for (QuestionnairePage page : pages) {
            if (page.getDBFlowStep().Id.equals(flowStepId)) {
                return page;
            }
        }
        return null;
    }

    public Subject getSubjectSync(String subjectId) {
        return getConnector().querySync(SDKQuery.with(Subject.class).equal("Id", subjectId));
    }

    /**
     * The subject of the app.
     */
    public Subject getSubjectSync() {
        return new SubjectDataLayer(getContext()).getSubjectSync(2);
    }

    private Subject getSubject() {
        // An explicit subjectId looks up that subject; otherwise the store's current subject is
        // used.
        return subjectId != null ? getSubjectSync(subjectId) : getSubjectSync();
    }

    /**
     * Keeps every answer as it is given.
     */
    public void onAnswered() {
        // Saves the whole session, with every answer in session.Answers, each time it is called.
        getConnector().saveSync(session);
    }

    /**
     * Stores the session as complete and pending sync, and its timeline entry. With sendData the
     * pending sessions are then sent in the background.
     */
    public void submitQuestionnaire(boolean sendData) {
        long now = System.currentTimeMillis();
        session.CompletedAt = now;
        // Zero SubmittedAt marks it pending, which syncPendingQuestionnaires and the status checks
        // treat as finished but not sent.
        session.SubmittedAt = 0;
        getConnector().saveSync(session);

        Event event = new Event();
        event.Id = UUID.randomUUID().toString();
        // Type 2 is not 1, which per Event marks a submitted-questionnaire entry; its name is the
        // questionnaire name in the subject's language.
        event.Type = 2;
        event.IsVisibleOnExternalUI = true;
        event.Name = LanguageUtil.getContentFromTranslation(getSubject().Language.Id, questionnaire.Name);
        event.TimelineDateTime = new Date(now);
        getConnector().saveSync(event);

        if (sendData) {
            // Fire-and-forget: the subscription is not registered, and failures only log a debug
            // message.
            new SubjectDataLayer(getContext()).syncPendingQuestionnaires()
                    .subscribe(() -> { }, error -> LogThis.d("Questionnaire sync failed: " + error.getMessage()));
        }
    }
}
