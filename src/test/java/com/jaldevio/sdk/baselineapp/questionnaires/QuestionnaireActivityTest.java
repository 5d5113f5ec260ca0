/*
 * Robolectric tests drive the questionnaire screen through its views, and check the launchers that
 * open it behind the PIN and site sign-in screens. The static helpers are also used by the
 * questionnaire list's tests. They walk the view tree, find a shown TextView by its exact text and
 * click the nearest ancestor that has a click listener. They also find the current ViewPager page
 * by settling its scroll, and scroll a page's RecyclerView until a question's row is laid out.
 * Answers are then typed, clicked or picked in those rows. The stored results are read back
 * through sessions and answer from the data connector.
 */
package com.jaldevio.sdk.baselineapp.questionnaires;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldevio.sdk.baselineapp.AppTestBase;
import com.jaldevio.sdk.baselineapp.BaselineApplication;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.questionnaires.site.SiteQuestionnaireActivity;
import com.jaldevio.sdk.baselineapp.site.auth.SiteAuthActivity;
import com.jaldevio.sdk.baselineapp.subject.SiteSubjectAuthActivity;
import com.jaldevio.sdk.core.CoreApplication;
import com.jaldevio.sdk.core.datalayer.QuestionnaireDataLayer;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionnaireStatus;
import com.jaldevio.sdk.db.model.QuestionAnswer;
import com.jaldevio.sdk.db.model.QuestionnaireSession;
import com.jaldevio.sdk.db.query.SDKQuery;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The questionnaire screen driven through its views as the subject uses it, and its launchers.
 * The helpers are shared with the questionnaire list's tests.
 */
public class QuestionnaireActivityTest extends AppTestBase {

    /** Opens the intent's screen as the app does, the PIN prompt skipped once. */
    public static Activity start(Intent intent) throws Exception {
        // The flag is set before opening, so the screen this call opens skips the PIN prompt.
        BaselineApplication.flagScreenForNoAuthPrompt(true);
        // The screen class is resolved by name from the intent's component, so the intent must
        // name an explicit component.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
    }

    /**
     * Builds a depth-first list with each parent before its children, starting with root itself; a
     * view that is not a ViewGroup gives a list of one.
     */
    public static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        // The instanceof test is part of the loop condition, so a leaf view is never cast and
        // contributes no children.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }

    /** The shown view under root whose text is exactly text, or null. */
    public static TextView find(View root, String text) {
        for (View view : all(root)) {
            // isShown needs the view and all its ancestors to be visible, so hidden rows and
            // options never match; the first exact match in tree order wins.
            if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        return null;
    }

    public static void click(View root, String text) {
        TextView view = find(root, text);
        // Fails with the searched text as the message when no shown view has that text.
        assertNotNull(text, view);
        View target = view;
        // The label itself often has no listener, so the walk climbs to the nearest ancestor that
        // has one, which may be the view itself.
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        target.performClick();
        // Idling runs the work the click posted, such as saving an answer or turning the page,
        // before the caller asserts.
        idle();
    }

    /** The current pager page of the questionnaire screen, its scroll run to the end (nothing draws here). */
    public static View page(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.vpMain);
        // Nothing draws under Robolectric, so the clock is moved forward and computeScroll is
        // called to run the pager's scroller to its end.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        pager.computeScroll();
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The pager keeps neighbouring pages as children at other offsets; the shown page is
            // the child whose left edge equals the scroll position.
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The row of the current page that shows the question, scrolled to when needed; null when the page has none. */
    public static View row(Activity activity, String question) {
        // The pass with i = -1 searches the rows already laid out without scrolling; each later
        // pass scrolls to position i, so rows outside the screen get bound in turn.
        RecyclerView rows = list(page(activity));
        for (int i = -1; i < rows.getAdapter().getItemCount(); i++) {
            if (i >= 0) {
                rows.scrollToPosition(i);
                idle();
            }
            View view = find(rows, question);
            if (view != null) {
                while (view.getParent() != rows) view = (View) view.getParent();
                return view;
            }
        }
        return null;
    }

    /**
     * Joins the shown TextViews' texts in tree order, each followed by '|'; a title with options A
     * and B gives "Title|A|B|", and an empty text adds a bare '|'.
     */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        for (View view : all(root)) {
            if (view instanceof TextView && view.isShown()) {
                out.append(((TextView) view).getText()).append('|');
            }
        }
        return out.toString();
    }

    public static void next(Activity activity) {
        // Next is found by its string resource text anywhere under the content view.
        click(activity.findViewById(android.R.id.content), activity.getString(R.string.questionnaire_next));
    }

    /**
     * The question's row must be on the current page; the text goes into that row's answerText
     * field.
     */
    public static void type(Activity activity, String question, String answer) {
        ((EditText) row(activity, question).findViewById(R.id.answerText)).setText(answer);
        idle();
    }

    /** Picks 5 March 2024 with the question's date button, and 09:30 with its time button when time. */
    public static void pickDate(Activity activity, String question, boolean time) {
        // Collects the row's shown buttons in tree order; the first is used as the date button and
        // the second as the time button.
        List<View> buttons = new ArrayList<>();
        for (View view : all(row(activity, question))) {
            if (view instanceof Button && view.isShown()) buttons.add(view);
        }
        buttons.get(0).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March: 2024, 2, 5 is 5 March 2024.
        date.updateDate(2024, 2, 5);
        // Only the positive button passes the chosen date to the dialog's listener.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        if (time) {
            buttons.get(1).performClick();
            TimePickerDialog timeDialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // The time is set to 09:30 and then confirmed the same way as the date.
            timeDialog.updateTime(9, 30);
            timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
    }

    /**
     * Returns every stored session for the questionnaire id; the tests read get(0) when only one
     * is expected.
     */
    public static List<QuestionnaireSession> sessions(String questionnaireId) {
        return CoreApplication.getDataConnector(app()).queryListSync(SDKQuery.with(QuestionnaireSession.class)
                .equal("QuestionnaireId", questionnaireId));
    }

    /**
     * Returns the first answer whose QuestionId matches, or null when the session holds none for
     * that question.
     */
    public static String answer(QuestionnaireSession session, String questionId) {
        for (QuestionAnswer answer : session.Answers) {
            if (questionId.equals(answer.QuestionId)) return answer.Answer;
        }
        return null;
    }

    /**
     * Index of the pager's current page; 0 is the first page.
     */
    static int item(Activity activity) {
        return ((ViewPager) activity.findViewById(R.id.vpMain)).getCurrentItem();
    }

    /**
     * Blocks for the first status emitted for today for the global questionnaire id.
     */
    static QuestionnaireStatus status(String globalId) {
        return new SubjectDataLayer(app()).getGlobalQuestionnaireStatusForToday(globalId).blockingFirst();
    }

    /**
     * Returns the first RecyclerView in tree order, or null when the page has none.
     */
    public static RecyclerView list(View page) {
        for (View view : all(page)) {
            if (view instanceof RecyclerView) return (RecyclerView) view;
        }
        return null;
    }

    @Test
    public void dosingRegimenAnsweredPageByPageReviewedAndSubmitted() throws Exception {
        loadStudy();
        Activity activity = start(QuestionnaireActivity.launchLanguageQuestionnaire(app(), "q-dosing", false, true, "lang-en"));
        assertNotNull(find(page(activity), "The next pages ask about your study medication doses."));
        // The first Next leaves the opening page for page 1.
        next(activity);
        // Next with the required reason empty: its error shows and the page stays
        next(activity);
        // The refused Next leaves the pager on page 1.
        assertEquals(1, item(activity));
        assertNotNull(find(row(activity, "Why did your doses change?"), "Please answer this question."));
        // "Other reason" is asked only while the reason is "Other"
        assertNull(row(activity, "Other reason"));
        // Choosing "Other" clears the required error and brings in the "Other reason" row;
        // choosing "No change" removes that row again.
        click(row(activity, "Why did your doses change?"), "Other");
        assertNull(find(row(activity, "Why did your doses change?"), "Please answer this question."));
        assertNotNull(row(activity, "Other reason"));
        click(row(activity, "Why did your doses change?"), "No change");
        assertNull(row(activity, "Other reason"));
        type(activity, "Doses per day", "2");
        type(activity, "Body weight", "70.5");
        // The answers are already stored while the questionnaire is open, before anything is
        // submitted.
        QuestionnaireSession session = sessions("q-dosing").get(0);
        // The chosen option "No change" is stored as "1", not as its label.
        assertEquals("1", answer(session, "q-dr-reason"));
        assertEquals("2", answer(session, "q-dr-doses"));
        assertEquals("70.5", answer(session, "q-dr-weight"));
        // The status reads IN_PROGRESS while the session has answers but is not completed.
        assertEquals(QuestionnaireStatus.IN_PROGRESS, status("4482df64-2eb1-4750-a0be-c224ce4018d2"));
        next(activity);
        // A date without its time is refused
        pickDate(activity, "Date and time of your last dose", false);
        type(activity, "Comments", "None");
        next(activity);
        // With only a date picked, Next stays on page 2 and shows the date-and-time error.
        assertEquals(2, item(activity));
        assertNotNull(find(page(activity), "Please give both the date and the time."));
        pickDate(activity, "Date and time of your last dose", true);
        next(activity);
        assertEquals(3, item(activity));
        assertNotNull(find(page(activity), "You have answered all the questions."));
        // The review lists the answers; a row goes back to its page and drops the later ones
        click(page(activity), "Review");
        assertEquals(4, item(activity));
        // The review lists each question followed by its answer text, in page order.
        assertTrue(texts(page(activity)).contains("Why did your doses change?|No change|Doses per day|2|"));
        click(page(activity), "Doses per day");
        assertEquals(1, item(activity));
        // Going back from the review drops the review page, so the adapter is back to four pages
        // (0 to 3).
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.vpMain)).getAdapter().getCount());
        next(activity);
        // The stored answer's time stays when only its date is picked again
        pickDate(activity, "Date and time of your last dose", false);
        next(activity);
        click(page(activity), "Review");
        // The review page does not close the screen; the Next after it completes the session and
        // finishes the screen with RESULT_OK.
        assertFalse(activity.isFinishing());
        next(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        session = sessions("q-dosing").get(0);
        assertTrue(session.CompletedAt > 0);
        // The session is completed but not sent, so SubmittedAt stays 0 and the status at the end
        // reads PENDING.
        assertEquals(0, session.SubmittedAt);
        assertEquals("None", answer(session, "q-dr-comments"));
        // The date picked again (5 March) joins the 09:30 time kept from the earlier pick, in the
        // stored form "yyyy-MM-dd HH:mm:ss".
        assertEquals("2024-03-05 09:30:00", answer(session, "q-dr-last"));
        assertEquals(QuestionnaireStatus.PENDING, status("4482df64-2eb1-4750-a0be-c224ce4018d2"));
    }

    /**
     * The tall screen qualifier gives the first page room to lay out all its rows, so texts reads
     * them without scrolling.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void everyQuestionTypeOfTheSymptomDiaryShowsAndAnswers() throws Exception {
        loadStudy();
        Activity activity = start(QuestionnaireActivity.launchSubjectQuestionnaire(app(), "q-sym-diary", true, false));
        // Radio buttons, NRS from 1 to its upper limit with its labels, VRS from its options
        assertEquals("Which symptom did you have?|Headache|Nausea|Tiredness|Other|How severe was it?|1|2|3|4|5|6|7|8|9|10|"
                + "Mild|Worst possible|How much did it limit your day?|Not at all|A little|A lot|", texts(page(activity)).replace("||", ""));
        click(row(activity, "Which symptom did you have?"), "Other");
        type(activity, "Other symptom", "Dizziness");
        // An NRS choice is stored as its number, here "7".
        click(row(activity, "How severe was it?"), "7");
        click(row(activity, "How much did it limit your day?"), "A little");
        next(activity);
        // Date, yes/no ("No" asks for the stop date, "Yes" drops it again), VAS and a measurement
        assertTrue(texts(page(activity)).startsWith("When did it start?|Select a date|Do you still have it?|Yes|No|How do you feel overall?|"));
        pickDate(activity, "When did it start?", false);
        click(row(activity, "Do you still have it?"), "No");
        assertNotNull(row(activity, "When did it stop?"));
        click(row(activity, "Do you still have it?"), "Yes");
        assertNull(row(activity, "When did it stop?"));
        View vas = row(activity, "How do you feel overall?");
        assertNotNull(find(vas, "Very bad"));
        SeekBar bar = (SeekBar) all(vas).stream().filter(view -> view instanceof SeekBar).findFirst().get();
        // setProgress alone does not end a touch, so onStopTrackingTouch is called on the bar's
        // listener to store the value 60.
        bar.setProgress(60);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        type(activity, "Body temperature", "37.5");
        EditText temperature = row(activity, "Body temperature").findViewById(R.id.answerText);
        // Only the input class bits are compared, so flags such as decimal input do not affect the
        // check.
        assertEquals(InputType.TYPE_CLASS_NUMBER, temperature.getInputType() & InputType.TYPE_MASK_CLASS);
        QuestionnaireSession session = sessions("q-sym-diary").get(0);
        // Pairs of question id and expected stored answer; "q-sd-stop" is "" because answering
        // "Yes" dropped the stop date.
        String[] expected = {"q-sd-symptom", "6", "q-sd-symptom-other", "Dizziness", "q-sd-severity", "7", "q-sd-impact", "2",
                "q-sd-finished", "1", "q-sd-stop", "", "q-sd-overall", "60", "q-sd-temp", "37.5"};
        for (int i = 0; i < expected.length; i += 2) {
            // The question id is the assertion message, so a failure names the question.
            assertEquals(expected[i], expected[i + 1], answer(session, expected[i]));
        }
        // Submitted while the server cannot be reached: complete, still pending, and the screen closes
        System.setProperty("study.url", "http://127.0.0.1:1/");
        next(activity);
        click(page(activity), "Submit");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        session = sessions("q-sym-diary").get(0);
        assertTrue(session.CompletedAt > 0);
        // A failed send still completes the session and closes the screen, but leaves SubmittedAt
        // at 0.
        assertEquals(0, session.SubmittedAt);
    }

    @Test
    public void launchersOpenTheQuestionnaireBehindTheirGates() throws Exception {
        loadStudy();
        // For a subject at the site: that subject's PIN screen, for result 11011
        String subjectId = new SubjectDataLayer(app()).getSubjectSync(2).Id;
        Activity forSubject = open(QuestionnaireActivity.class,
                QuestionnaireActivity.launchSiteSubjectQuestionnaire(app(), "q-med-diary", true, false, subjectId)).get();
        // The subject screen starts SiteSubjectAuthActivity for result code 11011 and still builds
        // its questionnaire pages underneath.
        ShadowActivity.IntentForResult auth = shadowOf(forSubject).getNextStartedActivityForResult();
        assertEquals(SiteSubjectAuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        assertEquals(11011, auth.requestCode);
        assertNotNull(find(page(forSubject), "Name of the medication"));
        // As a site screen: behind site auth
        Activity site = open(SiteQuestionnaireActivity.class, QuestionnaireActivity.launchSiteQuestionnaire(app(), "q-sym-diary", false, false)).get();
        // The site variant starts SiteAuthActivity and also shows its first page.
        assertEquals(SiteAuthActivity.class.getName(), shadowOf(site).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(find(page(site), "Which symptom did you have?"));
        // In a language: an unfinished session stays with sendData, and is cleared without it
        QuestionnaireDataLayer layer = new QuestionnaireDataLayer(app(), "q-dosing", null);
        layer.getPages().get(1).getQuestions().get(2).getQuestionAnswer().Answer = "3";
        layer.onAnswered();
        // Only the launcher's side effect matters here; the returned intent is not used, and the
        // session is kept.
        QuestionnaireActivity.launchLanguageQuestionnaire(app(), "q-dosing", true, false, "lang-es");
        assertEquals(1, sessions("q-dosing").size());
        Activity activity = start(QuestionnaireActivity.launchLanguageQuestionnaire(app(), "q-dosing", false, false, "lang-es"));
        // This launch, with false as its first flag, clears the unfinished session before the
        // screen opens.
        assertTrue(sessions("q-dosing").isEmpty());
        assertNotNull(find(page(activity), "The next pages ask about your study medication doses."));
        // Back leaves with RESULT_OK
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
