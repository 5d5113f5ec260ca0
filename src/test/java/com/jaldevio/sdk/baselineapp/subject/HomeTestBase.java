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
import com.jaldevio.sdk.db.query.SDKQuery;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens Home as the app does (study loaded, the PIN screen over it, unlocked with the seed PIN)
 * and follows the screens it starts.
 */
public abstract class HomeTestBase extends AppTestBase {

    protected ActivityController<HomeActivity> home;

    protected HomeActivity openHome() {
        loadStudy();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        Intent lock = nextStarted();
        assertEquals(SubjectAuthActivity.class.getName(), lock.getComponent().getClassName());
        home.pause();
        ActivityController<SubjectAuthActivity> auth = Robolectric.buildActivity(SubjectAuthActivity.class, lock).setup();
        home.stop();
        ((EditText) auth.get().findViewById(R.id.subject_auth_pin)).setText("1234");
        auth.get().findViewById(R.id.subject_auth_unlock).performClick();
        assertTrue(auth.get().isFinishing());
        auth.pause();
        home.restart().resume();
        auth.stop().destroy();
        idle();
        return home.get();
    }

    /** Stores a diary session as the questionnaire screen leaves it (times in ms, 0 = not yet). */
    protected static QuestionnaireSession saveSession(String questionnaireId, String globalId, long started,
                                                      long completed, long submitted, String answer) {
        QuestionnaireSession session = new QuestionnaireSession();
        session.QuestionnaireId = questionnaireId;
        session.GlobalQuestionnaireId = globalId;
        session.SubjectId = "subject-1";
        session.StartedAt = started;
        session.CompletedAt = completed;
        session.SubmittedAt = submitted;
        QuestionAnswer given = new QuestionAnswer();
        given.Answer = answer;
        session.Answers.add(given);
        CoreApplication.getDataConnector(app()).saveSync(session);
        idle();
        return session;
    }

    protected static List<QuestionnaireSession> sessions() {
        return CoreApplication.getDataConnector(app()).queryListSync(SDKQuery.with(QuestionnaireSession.class));
    }

    /** The app's last started screen must be {@code screen}: it opens over {@code from}. */
    protected static <A extends Activity> ActivityController<A> follow(ActivityController<?> from, Class<A> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        from.pause();
        ActivityController<A> opened = open(screen, intent);
        from.stop();
        return opened;
    }

    /** Closes {@code screen}; {@code to}, under it, comes back. */
    protected static void back(ActivityController<?> screen, ActivityController<?> to) {
        screen.pause();
        to.restart().resume();
        screen.stop().destroy();
        idle();
    }

    /** Texts of a list's rows (title, or "title | subtitle"), laid out at a phone's size. */
    protected static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(texts(list.getChildAt(i)));
        }
        return texts;
    }

    protected static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    all.append(all.length() > 0 ? " | " : "").append(text);
                }
            }
        }
        return all.toString();
    }
}
