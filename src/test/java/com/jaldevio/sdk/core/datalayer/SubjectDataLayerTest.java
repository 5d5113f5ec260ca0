/*
 * Exercises SubjectDataLayer against its DataConnector and the test server. Sessions are saved
 * straight through the connector, and subscribers made with test() before any save record every
 * value the data layer emits. The tests cover today's questionnaire status and the pending-sync
 * count through a session's life, clearing an unfinished session, and refreshing events and
 * messages with their callbacks.
 */
package com.jaldevio.sdk.core.datalayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jaldevio.sdk.baselineapp.AppTestBase;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionnaireStatus;
import com.jaldevio.sdk.db.connector.DataConnector;
import com.jaldevio.sdk.db.model.Event;
import com.jaldevio.sdk.db.model.Message;
import com.jaldevio.sdk.db.model.QuestionAnswer;
import com.jaldevio.sdk.db.model.QuestionnaireSession;
import com.jaldevio.sdk.db.query.SDKQuery;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subscribers.TestSubscriber;

public class SubjectDataLayerTest extends AppTestBase {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * The session has one empty answer, and its global id is "global-" plus the questionnaire id,
     * so "q1" matches the "global-q1" watched below. A CompletedAt of 0 marks a session as
     * unfinished in these tests.
     */
    private static QuestionnaireSession session(String questionnaireId, long startedAt, long completedAt) {
        QuestionnaireSession session = new QuestionnaireSession();
        session.QuestionnaireId = questionnaireId;
        session.GlobalQuestionnaireId = "global-" + questionnaireId;
        session.StartedAt = startedAt;
        session.CompletedAt = completedAt;
        session.Answers.add(new QuestionAnswer());
        return session;
    }

    @Test
    public void todaysSessionMovesTheStatusAndIsCountedUntilSent() {
        SubjectDataLayer dataLayer = new SubjectDataLayer(app());
        DataConnector store = dataLayer.getConnector();
        // Subscribing before any save lets the subscriber record every status change, starting
        // from the first.
        TestSubscriber<QuestionnaireStatus> status = dataLayer.getGlobalQuestionnaireStatusForToday("global-q1").test();
        TestSubscriber<Integer> pending = dataLayer.listenForPendingSyncQuestionnaireCount().test();
        TestSubscriber<Long> lastSync = dataLayer.listenForLastSyncedQuestionnaireDate().test();

        long now = System.currentTimeMillis();
        QuestionnaireSession yesterday = session("q1", now - DAY, now - DAY);
        yesterday.SubmittedAt = now - DAY;
        store.saveSync(yesterday);
        QuestionnaireSession today = session("q1", now, 0);
        store.saveSync(today);
        status.assertValues(QuestionnaireStatus.TODO);

        // Giving an answer moves the status to IN_PROGRESS. Setting CompletedAt moves it to
        // PENDING and makes the session count as waiting for sync.
        today.Answers.get(0).Answer = "1";
        store.saveSync(today);
        today.CompletedAt = now;
        store.saveSync(today);
        assertEquals(1, (int) pending.values().get(pending.valueCount() - 1));

        // After the sync the status reaches COMPLETE, and the pending count drops to 0.
        dataLayer.syncPendingQuestionnaires().blockingAwait();
        status.assertValues(QuestionnaireStatus.TODO, QuestionnaireStatus.IN_PROGRESS,
                QuestionnaireStatus.PENDING, QuestionnaireStatus.COMPLETE);
        assertEquals(0, (int) pending.values().get(pending.valueCount() - 1));
        // The last-sync time must be at least the session's start time, must equal the SubmittedAt
        // stored on the session, and the server must have received a session with this Id.
        long sent = lastSync.values().get(lastSync.valueCount() - 1);
        assertTrue(sent >= now);
        assertEquals(sent, store.querySync(SDKQuery.with(QuestionnaireSession.class).equal("Id", today.Id)).SubmittedAt);
        assertTrue(server.uploadedSessions().stream().anyMatch(json -> today.Id.equals(json.get("Id").getAsString())));
    }

    @Test
    public void clearingASessionKeepsFinishedOnesAndOtherQuestionnaires() {
        DataConnector store = new SubjectDataLayer(app()).getConnector();
        long now = System.currentTimeMillis();
        // The test saves an unfinished q1 session, a finished q1 session and an unfinished q2
        // session. Clearing q1 removes only the first one.
        store.saveSync(session("q1", now, 0));
        QuestionnaireSession finished = session("q1", now, now);
        store.saveSync(finished);
        QuestionnaireSession other = session("q2", now, 0);
        store.saveSync(other);

        SubjectDataLayer.clearExistingQuestionnaireSession(app(), "q1");

        List<String> left = new ArrayList<>();
        // Sorting ascending by QuestionnaireId puts the remaining q1 session before the q2 one,
        // which makes the order of the list checked below fixed.
        for (QuestionnaireSession s : store.queryListSync(SDKQuery.with(QuestionnaireSession.class).sort("QuestionnaireId", true))) {
            left.add(s.Id);
        }
        assertEquals(List.of(finished.Id, other.Id), left);
    }

    @Test
    public void refreshingEventsAndMessagesStoresThemAndCallsBack() {
        SubjectDataLayer dataLayer = new SubjectDataLayer(app());
        List<List<Event>> events = new ArrayList<>();
        List<List<Message>> messages = new ArrayList<>();
        dataLayer.listenForEventsResponse(events::add);
        dataLayer.listenForMessagesResponse(messages::add);

        // Refreshes run in the background, so idle() has to finish them before the callbacks and
        // stored lists are checked. The test server supplies 8 events and 4 messages.
        dataLayer.updateEvents();
        dataLayer.updateMessages();
        idle();
        assertEquals(8, events.get(0).size());
        assertEquals(8, dataLayer.listenForEvents().blockingFirst().size());
        assertEquals(4, messages.get(0).size());
        assertEquals(4, dataLayer.listenForMessages().blockingFirst().size());

        // After the message is marked read and messages are refreshed again, it is still read.
        dataLayer.markMessageRead("message-3");
        dataLayer.updateMessages();
        idle();
        assertTrue(dataLayer.listenForMessage("message-3").blockingFirst().IsRead);

        // Port 1 on the loopback address has nothing listening, so this refresh fails, and the
        // events callback is called a second time with null.
        System.setProperty("study.url", "http://127.0.0.1:1/");
        dataLayer.updateEvents();
        idle();
        assertEquals(2, events.size());
        assertNull(events.get(1));
    }
}
