/*
 * Checks the subject PIN screen that Home starts over itself. An empty PIN shows the error and a
 * wrong one empties the field, and in both cases the screen stays open, as it does when Back is
 * pressed. The right PIN finishes the screen and leaves Home resumed with its questionnaire list
 * showing. The static enter helper types a PIN, taps unlock and drains the main looper; the
 * site-subject test reuses it.
 */
package com.jaldevio.sdk.baselineapp.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import com.jaldevio.sdk.baselineapp.AppTestBase;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.subject.home.HomeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SubjectAuthActivityTest extends AppTestBase {

    /** The PIN screen over Home refuses an empty or wrong PIN and lets the subject in with the right one. */
    @Test
    public void pinScreenRefusesEmptyAndWrongPinsAndTheRightOneShowsHome() {
        loadStudy();
        // Opening Home starts the PIN screen at once; nextStarted below hands over that launch
        // intent.
        ActivityController<HomeActivity> home = open(HomeActivity.class, null);
        // Home is paused before the PIN screen is created and stopped after it, as when one
        // activity covers another.
        home.pause();
        ActivityController<SubjectAuthActivity> pin = open(SubjectAuthActivity.class, nextStarted());
        home.stop();
        SubjectAuthActivity screen = pin.get();
        View error = screen.findViewById(R.id.subject_auth_error);
        assertEquals(View.GONE, error.getVisibility());

        // An empty PIN makes the hidden error view visible without closing the screen.
        enter(screen, "");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(screen.isFinishing());
        enter(screen, "4321");
        // A wrong PIN leaves the field empty for the next try.
        assertEquals("", ((EditText) screen.findViewById(R.id.subject_auth_pin)).getText().toString());
        assertFalse(screen.isFinishing());
        // Back leaves the app with the lock still up.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        enter(screen, "1234");
        assertTrue(screen.isFinishing());
        pin.pause();
        home.restart().resume();
        pin.stop().destroy();
        idle();
        // Coming back to Home after unlocking must not start another PIN screen.
        assertNull(nextStarted());
        assertEquals(Lifecycle.State.RESUMED, home.get().getLifecycle().getCurrentState());
        View questionnaires = home.get().findViewById(R.id.home_questionnaire_list);
        assertTrue(questionnaires != null && questionnaires.isShown());
    }

    /**
     * Works on any activity that has the PIN field and unlock button; the idle call runs the work
     * the click posts, so callers can assert right after it.
     */
    static void enter(Activity screen, String pin) {
        ((EditText) screen.findViewById(R.id.subject_auth_pin)).setText(pin);
        screen.findViewById(R.id.subject_auth_unlock).performClick();
        idle();
    }
}
