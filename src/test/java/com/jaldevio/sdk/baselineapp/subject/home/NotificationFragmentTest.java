/*
 * Checks Home's notifications tab, which lists today's questionnaires with their status, three of
 * the messages and the next three visits. Rows and section titles open the matching screens. The
 * second test covers what tapping a questionnaire does with an unfinished session: one from an
 * earlier day is dropped, one from today brings a Resume or Restart dialog, and with the study's
 * resume status set to NO_RESUME today's is dropped without asking. answer taps a button on the
 * latest dialog, and assertOpened checks which questionnaire started and whether the session is
 * still stored.
 */
package com.jaldevio.sdk.baselineapp.subject.home;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireActivity;
import com.jaldevio.sdk.baselineapp.subject.HomeTestBase;
import com.jaldevio.sdk.baselineapp.subject.messages.MessageDetailsActivity;
import com.jaldevio.sdk.baselineapp.subject.messages.MessagesActivity;
import com.jaldevio.sdk.baselineapp.subject.myevents.MyEventsActivity;
import com.jaldevio.sdk.baselineapp.subject.viewevent.EventDetailsActivity;
import com.jaldevio.sdk.core.CoreApplication;
import com.jaldevio.sdk.db.connector.DataConnector;
import com.jaldevio.sdk.db.model.QuestionnaireSession;
import com.jaldevio.sdk.db.model.Study;
import com.jaldevio.sdk.db.query.SDKQuery;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class NotificationFragmentTest extends HomeTestBase {

    @Test
    public void todaysQuestionnairesRecentMessagesAndNextVisits() {
        HomeActivity screen = openHome();
        long now = System.currentTimeMillis();
        savePendingSession();
        // With all three times set to now the medication diary lists as Submitted, while the
        // pending session lists as Pending sync.
        saveSession("q-med-diary", "152b1e33-283c-42a0-9c1a-1157fb62d323", now, now, now);
        assertEquals(Arrays.asList("Dosing regimen | Pending sync", "Medication diary | Submitted", "Symptom diary | To do"),
                rows(screen.findViewById(R.id.home_questionnaire_list)));
        RecyclerView messages = screen.findViewById(R.id.home_message_list);
        // Three of the four seed messages are shown; Welcome is left out.
        assertEquals(Arrays.asList("Thank you", "Visit reminder", "Diary tips"), titles(messages));
        RecyclerView visits = screen.findViewById(R.id.home_visit_list);
        // Only visits 2 to 4 are shown, not the screening or final visit.
        assertEquals(Arrays.asList("Visit 2", "Visit 3", "Visit 4"), titles(visits));

        messages.getChildAt(1).performClick();
        assertEquals("message-3", started(MessageDetailsActivity.class).getStringExtra("MESSAGE_ID"));
        visits.getChildAt(0).performClick();
        assertEquals("visit-2", started(EventDetailsActivity.class).getStringExtra("EVENT_CLICKED"));
        screen.findViewById(R.id.home_messages_title).performClick();
        started(MessagesActivity.class);
        screen.findViewById(R.id.home_visits_title).performClick();
        started(MyEventsActivity.class);
    }

    @Test
    public void aTapStartsFreshOrOffersToResume() {
        HomeActivity screen = openHome();
        long now = System.currentTimeMillis();
        // 86,400,000 ms is one day, so this unfinished session began yesterday and does not mark
        // the symptom diary In progress.
        QuestionnaireSession yesterdays = saveSession("q-sym-diary", "4cc87173-49e8-433f-9174-7a77d9f79763",
                now - 86_400_000L, 0, 0);
        QuestionnaireSession todays = saveSession("q-dosing", DOSING, now, 0, 0);
        RecyclerView list = screen.findViewById(R.id.home_questionnaire_list);
        assertEquals(Arrays.asList("Dosing regimen | In progress", "Medication diary | To do", "Symptom diary | To do"), rows(list));

        // To do: yesterday's unfinished session is dropped and the diary opens.
        list.getChildAt(2).performClick();
        assertOpened("q-sym-diary", yesterdays, false);

        // In progress: Resume keeps the answers, Restart drops them.
        list.getChildAt(0).performClick();
        // The positive button resumes and keeps the stored session; the negative button, used
        // next, restarts and deletes it.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertOpened("q-dosing", todays, true);
        list.getChildAt(0).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertOpened("q-dosing", todays, false);

        // A study that does not resume drops it without asking.
        todays = saveSession("q-dosing", DOSING, now, 0, 0);
        DataConnector store = CoreApplication.getDataConnector(app());
        Study study = store.querySync(SDKQuery.with(Study.class));
        study.QuestionnaireResumeStatus = "NO_RESUME";
        store.saveSync(study);
        list.getChildAt(0).performClick();
        assertOpened("q-dosing", todays, false);
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * kept is true when the session must still be found in the store after the tap, and false when
     * the tap must have deleted it.
     */
    private static void assertOpened(String questionnaireId, QuestionnaireSession session, boolean kept) {
        assertEquals(questionnaireId, started(QuestionnaireActivity.class).getStringExtra("QUESTIONNAIRE_ID"));
        assertEquals(kept, null != CoreApplication.getDataConnector(app())
                .querySync(SDKQuery.with(QuestionnaireSession.class).equal("Id", session.Id)));
    }
}
