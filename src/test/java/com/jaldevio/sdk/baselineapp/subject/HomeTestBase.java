/*
 * Base for Home screen tests. openHome loads the study, builds HomeActivity, follows it to the
 * subject PIN screen, unlocks with "1234" and returns to Home, keeping Home's controller in home.
 * follow and back step the activity controllers through their lifecycle calls in the order a real
 * screen switch makes them. The other helpers store questionnaire sessions and read menu badges,
 * texts and list rows.
 */
package com.jaldevio.sdk.baselineapp.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.AppTestBase;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.subject.home.HomeActivity;
import com.jaldevio.sdk.core.CoreApplication;
import com.jaldevio.sdk.db.model.QuestionAnswer;
import com.jaldevio.sdk.db.model.QuestionnaireSession;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Opens Home as the app does (behind the PIN screen, unlocked) and follows the screens it starts. */
public abstract class HomeTestBase extends AppTestBase {

    /**
     * Global id stored with "q-dosing" by savePendingSession.
     */
    protected static final String DOSING = "4482df64-2eb1-4750-a0be-c224ce4018d2";

    /**
     * Set by openHome and null before it runs.
     */
    protected ActivityController<HomeActivity> home;

    protected HomeActivity openHome() {
        loadStudy();
        // setup takes Home through create, start and resume; idling lets it start the PIN screen.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        ActivityController<SubjectAuthActivity> auth = follow(home, SubjectAuthActivity.class);
        ((EditText) auth.get().findViewById(R.id.subject_auth_pin)).setText("1234");
        auth.get().findViewById(R.id.subject_auth_unlock).performClick();
        // The PIN "1234" unlocks, so the PIN screen finishes and back returns to Home.
        assertTrue(auth.get().isFinishing());
        back(auth, home);
        return home.get();
    }

    protected static Intent started(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the app started last, {@code screen}, over {@code from}. */
    protected static <A extends Activity> ActivityController<A> follow(ActivityController<?> from, Class<A> screen) {
        Intent intent = started(screen);
        // The screen below is paused before the new one opens and stopped after it, as in a real
        // switch.
        from.pause();
        ActivityController<A> opened = open(screen, intent);
        from.stop();
        return opened;
    }

    /** Closes {@code screen}; {@code to}, under it, comes back. */
    protected static void back(ActivityController<?> screen, ActivityController<?> to) {
        // The top screen pauses, the one under it restarts and resumes, and then the top one stops
        // and is destroyed.
        screen.pause();
        to.restart().resume();
        screen.stop().destroy();
        idle();
    }

    /** Stores a session as the questionnaire screen leaves it (times in ms, 0 = not yet). */
    protected static QuestionnaireSession saveSession(String questionnaireId, String globalId, long started,
                                                      long completed, long submitted) {
        QuestionnaireSession session = new QuestionnaireSession();
        session.QuestionnaireId = questionnaireId;
        session.GlobalQuestionnaireId = globalId;
        session.StartedAt = started;
        session.CompletedAt = completed;
        session.SubmittedAt = submitted;
        // A single answer "1" with no question id, so the session is not empty.
        QuestionAnswer given = new QuestionAnswer();
        given.Answer = "1";
        session.Answers.add(given);
        CoreApplication.getDataConnector(app()).saveSync(session);
        idle();
        return session;
    }

    protected static void savePendingSession() {
        // Started at 1, completed now and never submitted: a completed dosing session waiting to
        // be sent.
        saveSession("q-dosing", DOSING, 1, System.currentTimeMillis(), 0);
    }

    protected static void clickSettings(Activity screen) {
        ArrayList<View> menu = new ArrayList<>();
        // Finds the Settings item by its content description and clicks the first match.
        screen.getWindow().getDecorView().findViewsWithText(menu, "Settings", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        menu.get(0).performClick();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The count shown over a Home menu icon. */
    protected static TextView badge(Activity screen, int icon) {
        // The badge is taken as the second child of the icon's parent.
        return (TextView) ((ViewGroup) screen.findViewById(icon).getParent()).getChildAt(1);
    }

    /** The rows' texts ("title | subtitle"), laid out. */
    protected static List<String> rows(RecyclerView list) {
        // Measures and lays the list out 1080 wide and at most 5000 tall, so rows are bound
        // without a window; rows below that height are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(texts(list.getChildAt(i)));
        }
        return texts;
    }

    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (String row : rows(list)) {
            // The title is the text before the first " | ", or the whole row when it has only one
            // text.
            titles.add(row.split(" \\| ")[0]);
        }
        return titles;
    }

    /**
     * Only a TextView's own visibility is checked, and a hidden one gives "". Non-empty texts are
     * joined with " | ", so title "A", a hidden subtitle and "B" give "A | B".
     */
    protected static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            all.append(all.length() > 0 && !text.isEmpty() ? " | " : "").append(text);
        }
        return all.toString();
    }
}
