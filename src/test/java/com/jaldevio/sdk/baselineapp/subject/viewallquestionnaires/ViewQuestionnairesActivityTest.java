/*
 * Checks the all-questionnaires list and the ongoing entries that submitted diaries add to it.
 * store answers a questionnaire through its data layer in one of three modes, to give each row the
 * status under test, and openList starts the list. status finds the status view next to a row's
 * name, and assertStatus compares its text and colour with resources. The tests also use
 * QuestionnaireActivityTest's static helpers to fill in and submit the medication diary and the
 * ongoing questionnaires by their on-screen labels.
 */
package com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires;

import static com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldevio.sdk.baselineapp.AppTestBase;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireActivity;
import com.jaldevio.sdk.baselineapp.subject.home.HomeActivity;
import com.jaldevio.sdk.baselineapp.utils.MedicationOngoingConstants;
import com.jaldevio.sdk.core.CoreApplication;
import com.jaldevio.sdk.core.datalayer.QuestionnaireDataLayer;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionnairePage;
import com.jaldevio.sdk.db.model.Questionnaire;
import com.jaldevio.sdk.db.model.QuestionnaireSession;
import com.jaldevio.sdk.db.model.Study;
import com.jaldevio.sdk.db.query.SDKQuery;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * All questionnaires and the ongoing medication and symptom entries in it.
 */
public class ViewQuestionnairesActivityTest extends AppTestBase {

    /** Answers a questionnaire through its data layer: {question Id, answer}...; then submits it or only keeps it. */
    static void store(String questionnaireId, Boolean submitAndSend, String... answers) {
        // The data layer hands out the questionnaire's pages, each with question and answer pairs,
        // and the loops below fill them in.
        QuestionnaireDataLayer layer = new QuestionnaireDataLayer(app(), questionnaireId, null);
        for (QuestionnairePage page : layer.getPages()) {
            for (QuestionAnswerSession question : page.getQuestions()) {
                // answers holds pairs: an even index is a question Id and the next one is its
                // answer, so ("q-sd-symptom", "1") sets that question to "1". Ids that match
                // nothing are ignored, an Id given twice takes its last answer, and an odd count
                // throws at answers[i + 1].
                for (int i = 0; i < answers.length; i += 2) {
                    if (question.getQuestion().Id.equals(answers[i])) question.getQuestionAnswer().Answer = answers[i + 1];
                }
            }
        }
        // null only keeps the answers, so the row shows In progress; true submits and sends,
        // giving Submitted; false submits without sending, giving Pending, as the first test
        // shows.
        if (submitAndSend == null) layer.onAnswered();
        else layer.submitQuestionnaire(submitAndSend);
    }

    static Activity openList() throws Exception {
        return start(new Intent(app(), ViewQuestionnairesActivity.class));
    }

    static View content(Activity activity) {
        // android.R.id.content is the root of the activity's own views, so the text searches cover
        // the whole screen.
        return activity.findViewById(android.R.id.content);
    }

    /** The status view of the list row that shows the name. */
    static TextView status(Activity list, String name) {
        // The name view's parent is the row, and its second child is taken as the status view.
        return (TextView) ((ViewGroup) find(content(list), name).getParent()).getChildAt(1);
    }

    static void assertStatus(Activity list, String name, int text, int colour) {
        // Both resources are resolved through the activity, so the check follows the active
        // language and theme.
        assertEquals(list.getString(text), status(list, name).getText().toString());
        assertEquals(list.getColor(colour), status(list, name).getCurrentTextColor());
    }

    @Test
    public void listShowsStatusesAndResumesOrRestarts() throws Exception {
        loadStudy();
        Activity list = openList();
        // texts puts "|" after each text on the screen, in view order.
        assertEquals("Dosing regimen|To do|Medication diary|To do|Symptom diary|To do|", texts(content(list)));
        assertStatus(list, "Dosing regimen", R.string.subject_questionnaires_status_todo, R.color.QuestionnaireList_ToDoColor);
        // The three store modes give three different statuses, checked just below after idle lets
        // the list refresh.
        store("q-sym-diary", true, "q-sd-symptom", "1");
        store("q-med-diary", false, "q-md-name", "Aspirin");
        store("q-dosing", null, "q-dr-doses", "2");
        idle();
        assertStatus(list, "Dosing regimen", R.string.subject_questionnaires_status_in_progress, R.color.QuestionnaireList_InProgressColor);
        assertStatus(list, "Medication diary", R.string.subject_questionnaires_status_pending, R.color.QuestionnaireList_PendingColor);
        assertStatus(list, "Symptom diary", R.string.subject_questionnaires_status_submitted, R.color.QuestionnaireList_SubmittedColor);
        // In progress, with the study's RESUME_OPTION: Resume keeps the answers, Restart clears them; the list closes
        click(content(list), "Dosing regimen");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This Assessment is in progress. Resume it or start again?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent resumed = nextStarted();
        assertEquals("q-dosing", resumed.getStringExtra("QUESTIONNAIRE_ID"));
        // Opening a questionnaire from the list closes the list.
        assertTrue(list.isFinishing());
        Activity questionnaire = start(resumed);
        // The dose question is on the next page; finding "2" there shows that Resume kept the
        // stored answer.
        next(questionnaire);
        assertNotNull(find(row(questionnaire, "Doses per day"), "2"));
        list = openList();
        click(content(list), "Dosing regimen");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(QuestionnaireActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(list.isFinishing());
        // Restart deleted every q-dosing session before opening the questionnaire.
        assertTrue(sessions("q-dosing").isEmpty());
        // A study without resuming: the answers are cleared and the questionnaire opens at once
        Study study = CoreApplication.getDataConnector(app()).querySync(SDKQuery.with(Study.class));
        study.QuestionnaireResumeStatus = "NO_RESUME";
        CoreApplication.getDataConnector(app()).saveSync(study);
        store("q-dosing", null, "q-dr-doses", "2");
        // Clearing the remembered dialogs ensures the null check below cannot see the earlier
        // dialog.
        ShadowAlertDialog.reset();
        click(content(openList()), "Dosing regimen");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(QuestionnaireActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(sessions("q-dosing").isEmpty());
    }

    @Test
    public void noQuestionnairesFound() throws Exception {
        loadStudy();
        for (Questionnaire questionnaire : CoreApplication.getDataConnector(app()).queryListSync(SDKQuery.with(Questionnaire.class))) {
            CoreApplication.getDataConnector(app()).deleteSync(questionnaire);
        }
        // With no questionnaires stored, the list shows only its empty message.
        assertEquals("No assessments found|", texts(content(openList())));
    }

    @Test
    public void medicationStillTakenIsOngoingUntilItsOngoingQuestionnaireIsSent() throws Exception {
        loadStudy();
        Activity list = openList();
        click(content(list), "Medication diary");
        assertTrue(list.isFinishing());
        Activity diary = start(nextStarted());
        type(diary, "Name of the medication", "Aspirin");
        click(row(diary, "Form of the medication"), "Tablet");
        // The "Other route" question is hidden until the route answer is Other.
        assertNull(row(diary, "Other route"));
        click(row(diary, "How is it taken?"), "Select an answer");
        // clickOnItem(3) picks the fourth item, which the next check shows as "Other".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        idle();
        assertNotNull(find(row(diary, "How is it taken?"), "Other"));
        type(diary, "Other route", "Under the tongue");
        next(diary);
        type(diary, "Dose taken each time", "100");
        click(row(diary, "Unit of the dose"), "mg");
        // Next with the frequency unanswered below the screen: its error is scrolled to
        list(page(diary)).scrollToPosition(0);
        idle();
        // Scrolled to the top, the frequency row is off screen, so it cannot be found until Next
        // scrolls to its error.
        assertNull(find(page(diary), "How often is it taken?"));
        next(diary);
        assertNotNull(find(page(diary), "How often is it taken?"));
        assertNotNull(find(page(diary), "Please answer this question."));
        click(row(diary, "How often is it taken?"), "Once a day");
        next(diary);
        // The note to record the symptom appears only once the reason is "To treat a symptom".
        assertNull(row(diary, "Please also record the symptom in your symptom diary."));
        click(row(diary, "Why is it taken?"), "To treat a symptom");
        assertNotNull(row(diary, "Please also record the symptom in your symptom diary."));
        pickDate(diary, "When did you start taking it?", false);
        click(row(diary, "Are you still taking it?"), "Yes");
        next(diary);
        click(page(diary), "Submit");
        QuestionnaireSession sent = sessions("q-med-diary").get(0);
        assertTrue(sent.SubmittedAt > 0);
        assertTrue(server.uploadedSessions().stream().anyMatch(upload -> upload.get("Id").getAsString().equals(sent.Id)));
        // The answers are checked as stored: the route as a code, and the start date as a string
        // that starts with the picked day and has a time after it.
        assertEquals("12", answer(sent, "q-md-route"));
        String startDate = answer(sent, "q-md-start");
        assertTrue(startDate.startsWith("2024-03-05 "));

        // The entry "Name - type" in the list and on Home; it opens the ongoing questionnaire with the start date and the name
        list = openList();
        // This entry uses the home "To do" text but the in-progress colour.
        assertStatus(list, "Ongoing medication - Aspirin", R.string.subject_home_questionnaires_status_todo, R.color.QuestionnaireList_InProgressColor);
        assertTrue(texts(content(start(new Intent(app(), HomeActivity.class)))).contains("|Ongoing medication - Aspirin|To do|"));
        click(content(list), "Ongoing medication - Aspirin");
        Intent intent = nextStarted();
        // The entry passes the stored start date unchanged and the medication name to the ongoing
        // questionnaire.
        assertEquals(startDate, intent.getStringExtra("START_DATE"));
        assertEquals("Aspirin", intent.getStringExtra("ONGOING_VALUE"));
        Activity ongoing = start(intent);
        // The first page shows the stored "2024-03-05 …" start date as "05-Mar-2024".
        assertEquals("Medication:\nAspirin Started:\n05-Mar-2024|", texts(page(ongoing)));
        // Opening the ongoing questionnaire stored a session already holding the name and start
        // date as its recorded answers.
        QuestionnaireSession session = sessions(MedicationOngoingConstants.AssessmentId).get(0);
        assertEquals("Aspirin", answer(session, "q-mo-recorded-answer"));
        assertEquals(startDate, answer(session, "q-mo-start-answer"));
        next(ongoing);
        assertTrue(texts(page(ongoing)).startsWith("Medication:\nAspirin|Started:\n05-Mar-2024|When did you stop taking it?|"));
        pickDate(ongoing, "When did you stop taking it?", false);
        next(ongoing);
        click(page(ongoing), "Submit");
        // Once the ongoing questionnaire is sent, the entry is gone
        assertEquals("Dosing regimen|To do|Medication diary|Submitted|Symptom diary|To do|", texts(content(openList())));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void ongoingSymptomsAreNumberedAndOtherKeepsItsText() throws Exception {
        loadStudy();
        // Four symptom sessions are sent: three with q-sd-finished "1", which become ongoing
        // entries, and one with "0", which does not. Symptom "1" lists as Headache and "6" as
        // Other; the two Headache entries are numbered (1) and (2), while Other has its own count.
        store("q-sym-diary", true, "q-sd-symptom", "1", "q-sd-start", "2024-03-01 08:00:00", "q-sd-finished", "1");
        store("q-sym-diary", true, "q-sd-symptom", "6", "q-sd-symptom-other", "Dizziness", "q-sd-start", "2024-03-02 08:00:00",
                "q-sd-finished", "1");
        store("q-sym-diary", true, "q-sd-symptom", "1", "q-sd-start", "2024-03-03 08:00:00", "q-sd-finished", "1");
        store("q-sym-diary", true, "q-sd-symptom", "2", "q-sd-start", "2024-03-04 08:00:00", "q-sd-finished", "0");
        Activity list = openList();
        assertEquals("Dosing regimen|To do|Medication diary|To do|Ongoing symptom - Headache (1)|To do|Ongoing symptom - Headache (2)|To do|"
                + "Ongoing symptom - Other (1)|To do|Symptom diary|Submitted|", texts(content(list)));
        click(content(list), "Ongoing symptom - Other (1)");
        Intent intent = nextStarted();
        // For an Other entry the typed symptom goes in ONGOING_OTHER_VALUE, together with that
        // session's start date.
        assertEquals("2024-03-02 08:00:00", intent.getStringExtra("START_DATE"));
        assertEquals("Dizziness", intent.getStringExtra("ONGOING_OTHER_VALUE"));
        // The ongoing page shows the typed "Dizziness" and the start date as "02-Mar-2024".
        assertEquals("Ongoing symptom:\nDizziness|Symptom:\nDizziness Started:\n02-Mar-2024|", texts(page(start(intent))));
    }
}
