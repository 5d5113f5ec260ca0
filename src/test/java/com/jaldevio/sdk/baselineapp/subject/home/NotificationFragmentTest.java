package com.jaldevio.sdk.baselineapp.subject.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireActivity;
import com.jaldevio.sdk.baselineapp.subject.HomeTestBase;
import com.jaldevio.sdk.baselineapp.subject.messages.MessageDetailsActivity;
import com.jaldevio.sdk.baselineapp.subject.messages.MessagesActivity;
import com.jaldevio.sdk.baselineapp.subject.myevents.MyEventsActivity;
import com.jaldevio.sdk.db.model.QuestionnaireSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

public class NotificationFragmentTest extends HomeTestBase {

    private static final String DOSING = "4482df64-2eb1-4750-a0be-c224ce4018d2";

    @Test
    public void todaysQuestionnairesRecentMessagesAndNextVisits() {
        HomeActivity screen = openHome();
        long now = System.currentTimeMillis();
        saveSession("q-dosing", DOSING, now, now, 0, "1");
        saveSession("q-med-diary", "152b1e33-283c-42a0-9c1a-1157fb62d323", now, now, now, "1");
        assertEquals(Arrays.asList("Dosing regimen | Pending sync", "Medication diary | Submitted", "Symptom diary | To do"),
                rows(screen.findViewById(R.id.home_questionnaire_list)));
        assertEquals(Arrays.asList("Thank you", "Visit reminder", "Diary tips"), titles(screen.findViewById(R.id.home_message_list)));
        assertEquals(Arrays.asList("Visit 2", "Visit 3", "Visit 4"), titles(screen.findViewById(R.id.home_visit_list)));

        RecyclerView messages = screen.findViewById(R.id.home_message_list);
        messages.getChildAt(1).performClick();
        Intent details = nextStarted();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("message-3", details.getStringExtra("MESSAGE_ID"));
        screen.findViewById(R.id.home_messages_title).performClick();
        assertEquals(MessagesActivity.class.getName(), nextStarted().getComponent().getClassName());
        screen.findViewById(R.id.home_visits_title).performClick();
        assertEquals(MyEventsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTapStartsFreshOrOffersToResume() {
        HomeActivity screen = openHome();
        long now = System.currentTimeMillis();
        QuestionnaireSession yesterdays = saveSession("q-sym-diary", "4cc87173-49e8-433f-9174-7a77d9f79763",
                now - 86_400_000L, 0, 0, "2");
        QuestionnaireSession todays = saveSession("q-dosing", DOSING, now, 0, 0, "1");
        RecyclerView list = screen.findViewById(R.id.home_questionnaire_list);
        assertEquals(Arrays.asList("Dosing regimen | In progress", "Medication diary | To do", "Symptom diary | To do"), rows(list));

        // To do: yesterday's unfinished session is dropped and the diary opens.
        list.getChildAt(2).performClick();
        assertOpened("q-sym-diary");
        assertFalse(ids().contains(yesterdays.Id));

        // In progress (the study offers to resume): Resume keeps the answers, Restart drops them.
        list.getChildAt(0).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertOpened("q-dosing");
        assertTrue(ids().contains(todays.Id));
        list.getChildAt(0).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertOpened("q-dosing");
        assertFalse(ids().contains(todays.Id));
    }

    private static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle();
    }

    private static void assertOpened(String questionnaireId) {
        Intent intent = nextStarted();
        assertEquals(QuestionnaireActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(questionnaireId, intent.getStringExtra("QUESTIONNAIRE_ID"));
    }

    private static List<String> ids() {
        return sessions().stream().map(session -> session.Id).collect(java.util.stream.Collectors.toList());
    }

    private static List<String> titles(RecyclerView list) {
        return rows(list).stream().map(row -> row.split(" \\| ")[0]).collect(java.util.stream.Collectors.toList());
    }
}
