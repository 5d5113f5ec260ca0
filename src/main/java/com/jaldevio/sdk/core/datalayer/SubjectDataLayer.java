/*
 * Reads and writes the subject's study data in the shared store and talks to the server through
 * StudyRequest. Server work (loadStudy, updateEvents, updateMessages, syncPendingQuestionnaires)
 * runs on the io scheduler; the update calls deliver results to listeners set beforehand, and the
 * rest return Completables the caller subscribes to. Most other methods map a store listen query
 * into a Flowable of one value or list, and the status helpers read CompletedAt and SubmittedAt,
 * where 0 means not finished or not sent.
 */
package com.jaldevio.sdk.core.datalayer;

import android.content.Context;

import com.jaldevio.sdk.core.CoreApplication;
import com.jaldevio.sdk.core.CoreDataLayer;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionnaireStatus;
import com.jaldevio.sdk.core.datalayer.study.QuestionnaireResumeStatus;
import com.jaldevio.sdk.db.connector.DataConnector;
import com.jaldevio.sdk.db.model.Event;
import com.jaldevio.sdk.db.model.Language;
import com.jaldevio.sdk.db.model.Message;
import com.jaldevio.sdk.db.model.QuestionAnswer;
import com.jaldevio.sdk.db.model.Questionnaire;
import com.jaldevio.sdk.db.model.QuestionnaireSession;
import com.jaldevio.sdk.db.model.Study;
import com.jaldevio.sdk.db.model.Subject;
import com.jaldevio.sdk.db.model.SubjectCapturePoint;
import com.jaldevio.sdk.db.query.SDKQuery;
import com.jaldevio.sdk.request.StudyRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The subject's data: the study, subject, questionnaires and their sessions, events, messages and
 * capture points. The listen… and get…() Flowables emit from the local store, now and again on
 * every change; the server calls run on the io scheduler.
 */
public class SubjectDataLayer extends CoreDataLayer {

    /**
     * Listener fields are read when updateMessages or updateEvents is called, so set them first; a
     * later change does not affect a fetch already started.
     */
    private Consumer<List<Message>> messagesResponse;
    private Consumer<List<Event>> eventsResponse;

    public SubjectDataLayer(Context context) {
        super(context);
    }

    /** Loads everything the subject's app shows from the server and stores it. */
    public Completable loadStudy() {
        // Nothing runs until subscribed; the steps run in order, so an error in one request leaves
        // earlier items stored and later ones unsaved.
        return Completable.fromAction(() -> {
            StudyRequest request = new StudyRequest(getContext());
            getConnector().saveSync(request.getSubject());
            getConnector().saveSync(request.getStudy());
            getConnector().saveAllSync(request.getQuestionnaires());
            getConnector().saveAllSync(request.getEvents());
            // Goes through saveMessages so locally read messages stay read.
            saveMessages(request.getMessages());
            getConnector().saveAllSync(request.getCapturePoints());
            getConnector().saveAllSync(request.getTranslations());
        }).subscribeOn(Schedulers.io());
    }

    /** Fetches the events from the server, stores them and then calls the events response listener (with null on error). */
    public void updateEvents() {
        fetch(() -> {
            List<Event> events = new StudyRequest(getContext()).getEvents();
            getConnector().saveAllSync(events);
            return events;
        }, eventsResponse);
    }

    /** Fetches the messages from the server, stores them and then calls the messages response listener (with null on error). */
    public void updateMessages() {
        // saveMessages returns the list it stored, which becomes the listener's result.
        fetch(() -> saveMessages(new StudyRequest(getContext()).getMessages()), messagesResponse);
    }

    public void listenForMessagesResponse(Consumer<List<Message>> listener) {
        messagesResponse = listener;
    }

    public void listenForEventsResponse(Consumer<List<Event>> listener) {
        eventsResponse = listener;
    }

    /**
     * Runs the call on io and the listener on the main thread; the subscription is registered so
     * dispose cancels it, and a null listener means the result is dropped.
     */
    private <T> void fetch(Callable<T> call, Consumer<T> listener) {
        register(Single.fromCallable(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (listener != null) listener.accept(result);
                }, error -> {
                    // Errors reach the listener as a null list, so listeners must accept null.
                    if (listener != null) listener.accept(null);
                }));
    }

    /** Messages read here stay read whatever the server says. */
    private List<Message> saveMessages(List<Message> messages) {
        // One store lookup per message; e.g. a message the server sends unread but stored as read
        // is saved read, and a message read on the server stays read either way.
        for (Message message : messages) {
            Message stored = getConnector().querySync(SDKQuery.with(Message.class).equal("Id", message.Id));
            if (stored != null && stored.IsRead) message.IsRead = true;
        }
        getConnector().saveAllSync(messages);
        return messages;
    }

    /** Sends every finished session not yet sent; each one sent gets its SubmittedAt (the last-sync date). */
    public Completable syncPendingQuestionnaires() {
        return Completable.fromAction(() -> {
            StudyRequest request = new StudyRequest(getContext());
            // Reads all sessions then filters in memory; each post is followed by a save, so if
            // one post fails the earlier ones stay marked sent and the rest stay pending for the
            // next run.
            for (QuestionnaireSession session : pendingSessions(getConnector().queryListSync(SDKQuery.with(QuestionnaireSession.class)))) {
                request.postSession(session);
                // Nonzero SubmittedAt takes the session out of the pending set and feeds
                // listenForLastSyncedQuestionnaireDate.
                session.SubmittedAt = Calendar.getInstance().getTimeInMillis();
                getConnector().saveSync(session);
            }
        }).subscribeOn(Schedulers.io());
    }

    private static List<QuestionnaireSession> pendingSessions(List<QuestionnaireSession> sessions) {
        List<QuestionnaireSession> pending = new ArrayList<>();
        for (QuestionnaireSession session : sessions) {
            // Pending means finished (CompletedAt > 0) but not sent (SubmittedAt 0).
            if (session.CompletedAt > 0 && session.SubmittedAt == 0) pending.add(session);
        }
        return pending;
    }

    public Flowable<Integer> listenForPendingSyncQuestionnaireCount() {
        // Recounts on every session change; e.g. three finished sessions with one sent give 2.
        return getConnector().listen(SDKQuery.with(QuestionnaireSession.class)).map(sessions -> pendingSessions(sessions).size());
    }

    /** The time of the last session sent to the server, 0 when none was. */
    public Flowable<Long> listenForLastSyncedQuestionnaireDate() {
        return getConnector().listen(SDKQuery.with(QuestionnaireSession.class)).map(sessions -> {
            long last = 0;
            // Unsent sessions have SubmittedAt 0, so they never raise the maximum.
            for (QuestionnaireSession session : sessions) last = Math.max(last, session.SubmittedAt);
            return last;
        });
    }

    public Flowable<QuestionnaireStatus> getGlobalQuestionnaireStatusForToday(String globalId) {
        // distinctUntilChanged drops repeats, so observers see only changes of status, not every
        // session save.
        return getConnector().listen(SDKQuery.with(QuestionnaireSession.class).equal("GlobalQuestionnaireId", globalId))
                .map(SubjectDataLayer::statusForToday)
                .distinctUntilChanged();
    }

    /**
     * IN_PROGRESS when a session started today is unfinished and has an answer; else PENDING when
     * one finished today is not sent yet; else COMPLETE when one finished today was sent; else TODO.
     */
    static QuestionnaireStatus statusForToday(List<QuestionnaireSession> sessions) {
        // Today is the local-time span from midnight to the next midnight; adding one calendar day
        // gives the next local midnight even on days not 24 hours long.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long end = day.getTimeInMillis();
        boolean pending = false;
        boolean complete = false;
        for (QuestionnaireSession session : sessions) {
            if (session.CompletedAt == 0) {
                if (session.StartedAt >= start && session.StartedAt < end && hasAnswer(session)) {
                    // Returns at once, so an in-progress session outranks any finished one; an
                    // unfinished session with only empty answers does not count.
                    return QuestionnaireStatus.IN_PROGRESS;
                }
            } else if (session.CompletedAt >= start && session.CompletedAt < end) {
                // Sessions finished on other days are ignored; e.g. one sent and one unsent today
                // give PENDING.
                if (session.SubmittedAt == 0) pending = true;
                else complete = true;
            }
        }
        return pending ? QuestionnaireStatus.PENDING : complete ? QuestionnaireStatus.COMPLETE : QuestionnaireStatus.TODO;
    }

    private static boolean hasAnswer(QuestionnaireSession session) {
        // Null or empty Answer strings do not count, so a freshly started session with its blank
        // answers is not in progress.
        if (session.Answers == null) return false;
        for (QuestionAnswer answer : session.Answers) {
            if (answer.Answer != null && !answer.Answer.isEmpty()) return true;
        }
        return false;
    }

    /** Deletes the unfinished sessions of the questionnaire. */
    public static void clearExistingQuestionnaireSession(Context context, String questionnaireId) {
        // Static so it can be called without a layer; deletes each matching session one by one.
        DataConnector connector = CoreApplication.getDataConnector(context);
        for (QuestionnaireSession session : connector.queryListSync(SDKQuery.with(QuestionnaireSession.class)
                .equal("QuestionnaireId", questionnaireId).equal("CompletedAt", 0L))) {
            connector.deleteSync(session);
        }
    }

    public void clearExistingQuestionnaireSession(String questionnaireId) {
        clearExistingQuestionnaireSession(getContext(), questionnaireId);
    }

    public QuestionnaireResumeStatus getStudyQuestionnaireResumeStatus() {
        Study study = getConnector().querySync(SDKQuery.with(Study.class));
        // A missing study or value gives NO_RESUME; a stored value must match a constant name
        // exactly or valueOf throws.
        return study == null || study.QuestionnaireResumeStatus == null
                ? QuestionnaireResumeStatus.NO_RESUME
                : QuestionnaireResumeStatus.valueOf(study.QuestionnaireResumeStatus);
    }

    /** The current subject, or null before the study is loaded. */
    public Subject getSubjectSync(int depth) {
        return getConnector().querySync(SDKQuery.with(Subject.class).depth(depth));
    }

    /** Whether the pin is the current subject's; an empty pin never is. */
    public boolean checkSubjectPin(String pin) {
        return pinMatches(getSubjectSync(1), pin);
    }

    public boolean checkSubjectPin(String subjectId, String pin) {
        return pinMatches(getConnector().querySync(SDKQuery.with(Subject.class).equal("Id", subjectId)), pin);
    }

    private static boolean pinMatches(Subject subject, String pin) {
        // Null subject, null pin and empty pin all fail before the exact, case-sensitive
        // comparison.
        return subject != null && pin != null && !pin.isEmpty() && pin.equals(subject.Pin);
    }

    /** The subject's language name. */
    public Flowable<String> getSubjectLanguage() {
        // Missing values map to an empty string rather than null.
        return subject(subject -> subject.Language == null || subject.Language.Name == null ? "" : subject.Language.Name);
    }

    public Flowable<String> getSubjectSiteCode() {
        return subject(subject -> subject.SiteCode == null ? "" : subject.SiteCode);
    }

    /** The subject number. */
    public Flowable<String> getSubjectName() {
        return subject(subject -> subject.Name == null ? "" : subject.Name);
    }

    private Flowable<String> subject(Function<Subject, String> field) {
        // Drops emissions while no subject is stored, then maps the first stored subject through
        // the given field getter on each change.
        return getConnector().listen(SDKQuery.with(Subject.class)).filter(list -> !list.isEmpty()).map(list -> field.apply(list.get(0)));
    }

    public Flowable<String> getStudyName() {
        // Like subject(), it waits for a stored study and uses the first one.
        return getConnector().listen(SDKQuery.with(Study.class)).filter(list -> !list.isEmpty())
                .map(list -> list.get(0).Name == null ? "" : list.get(0).Name);
    }

    public Flowable<List<Language>> listenForStudyLanguages() {
        // A null Languages list becomes a new empty list.
        return getConnector().listen(SDKQuery.with(Study.class)).filter(list -> !list.isEmpty())
                .map(list -> list.get(0).Languages == null ? new ArrayList<Language>() : list.get(0).Languages);
    }

    /** The messages not deleted (all of them when includeDeleted), newest first. */
    public Flowable<List<Message>> listenForMessages(boolean includeDeleted) {
        SDKQuery<Message> query = SDKQuery.with(Message.class).sort("SentTime", false);
        if (!includeDeleted) query.equal("IsDeleted", false);
        return getConnector().listen(query);
    }

    public Flowable<List<Message>> listenForMessages() {
        return listenForMessages(false);
    }

    public Flowable<Message> listenForMessage(String id) {
        // Emits the message each time messages change, and nothing while no message has this Id.
        return getConnector().listen(SDKQuery.with(Message.class).equal("Id", id)).filter(list -> !list.isEmpty()).map(list -> list.get(0));
    }

    public void markMessageRead(String id) {
        Message message = getConnector().querySync(SDKQuery.with(Message.class).equal("Id", id));
        // Saves only when the state changes, so a repeat call or unknown Id writes nothing.
        if (message != null && !message.IsRead) {
            message.IsRead = true;
            getConnector().saveSync(message);
        }
    }

    /** All events, earliest first. */
    public Flowable<List<Event>> listenForEvents() {
        return getConnector().listen(SDKQuery.with(Event.class).sort("TimelineDateTime", true));
    }

    public Flowable<Event> listenForEvent(String id) {
        return getConnector().listen(SDKQuery.with(Event.class).equal("Id", id)).filter(list -> !list.isEmpty()).map(list -> list.get(0));
    }

    /** The site visits, by date (earliest first when ascending). */
    public Flowable<List<Event>> listenForSiteVisits(boolean ascending) {
        // Both Type 1 and IsSiteVisit must match, leaving out plain events of Type 1 and
        // questionnaire entries.
        return getConnector().listen(SDKQuery.with(Event.class).equal("Type", 1).equal("IsSiteVisit", true)
                .sort("TimelineDateTime", ascending));
    }

    /** The subject's questionnaires (not the site's); every one of them is open each day. */
    public Flowable<List<Questionnaire>> listenForThisDayQuestionnaires() {
        // Same stream as listenForAllQuestionnaires; no per-day filter is applied.
        return listenForAllQuestionnaires();
    }

    public Flowable<List<Questionnaire>> listenForAllQuestionnaires() {
        // Site questionnaires are left out by the IsSiteQuestionnaire flag.
        return getConnector().listen(SDKQuery.with(Questionnaire.class).equal("IsSiteQuestionnaire", false));
    }

    public Flowable<List<SubjectCapturePoint>> listenForSubjectCapturePoints() {
        return getConnector().listen(SDKQuery.with(SubjectCapturePoint.class));
    }
}
