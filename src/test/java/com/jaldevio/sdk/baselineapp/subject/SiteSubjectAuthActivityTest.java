/*
 * Runs a site-subject questionnaire through its PIN check under Robolectric, moving each
 * activity's lifecycle by hand so the questionnaire and the PIN screen pass the foreground back
 * and forth as they would on a device. The test opens the questionnaire and catches the PIN
 * request it starts. It runs the PIN screen from that request's intent and feeds the PIN screen's
 * result back into the questionnaire. openPin and returnTo both keep the device order of pausing
 * the front activity, bringing up the other one, then stopping the first.
 */
package com.jaldevio.sdk.baselineapp.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.jaldevio.sdk.baselineapp.AppTestBase;
import com.jaldevio.sdk.baselineapp.BaselineApplication;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class SiteSubjectAuthActivityTest extends AppTestBase {

    /** A site-subject questionnaire asks that subject's PIN for result 11011; backing out closes it. */
    @Test
    public void siteSubjectQuestionnaireAsksThatSubjectsPin() {
        loadStudy();
        ActivityController<QuestionnaireActivity> questionnaire = open(QuestionnaireActivity.class,
                QuestionnaireActivity.launchSiteSubjectQuestionnaire(app(), "q-dosing", true, false, "subject-1"));
        ActivityController<SiteSubjectAuthActivity> pin = openPin(questionnaire);
        // "0000" is refused and the PIN screen stays open; only subject-1's PIN, "1234", finishes
        // it.
        SubjectAuthActivityTest.enter(pin.get(), "0000");
        assertFalse(pin.get().isFinishing());
        SubjectAuthActivityTest.enter(pin.get(), "1234");
        assertTrue(pin.get().isFinishing());
        assertEquals(Activity.RESULT_OK, returnTo(questionnaire, pin));
        assertFalse(questionnaire.get().isFinishing());

        // Back from the background, the PIN is asked again; backing out of it closes the questionnaire.
        questionnaire.pause().stop();
        questionnaire.restart().resume();
        pin = openPin(questionnaire);
        pin.get().onBackPressed();
        assertTrue(pin.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, returnTo(questionnaire, pin));
        assertTrue(questionnaire.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(questionnaire.get()).getResultCode());
    }

    private static ActivityController<SiteSubjectAuthActivity> openPin(ActivityController<QuestionnaireActivity> questionnaire) {
        // Takes the next for-result launch the questionnaire made; if no PIN was requested this is
        // null and reading requestCode throws.
        ShadowActivity.IntentForResult request = shadowOf(questionnaire.get()).getNextStartedActivityForResult();
        assertEquals(BaselineApplication.CLOSE_SITE_SUBJECT_AUTH_REQUEST_CODE, request.requestCode);
        assertEquals("subject-1", request.intent.getStringExtra(BaselineApplication.INTENT_SITE_SUBJECT_AUTH_SUBJECT_ID));
        // The questionnaire is paused before the PIN screen is created and stopped only
        // afterwards, the same order as when one activity covers another on a device.
        questionnaire.pause();
        ActivityController<SiteSubjectAuthActivity> pin = open(SiteSubjectAuthActivity.class, request.intent);
        questionnaire.stop();
        return pin;
    }

    /** The PIN screen closes: its result goes back to the questionnaire, which comes to the front. */
    private static int returnTo(ActivityController<QuestionnaireActivity> questionnaire,
                                ActivityController<SiteSubjectAuthActivity> pin) {
        // The result code is read while the PIN screen still exists, before it is paused and
        // destroyed.
        int result = shadowOf(pin.get()).getResultCode();
        pin.pause();
        questionnaire.restart();
        // receiveResult matches the PIN screen's intent to the request that started it and
        // delivers the result with no data to the questionnaire; this happens between restart and
        // resume, where a device delivers results.
        shadowOf(questionnaire.get()).receiveResult(pin.getIntent(), result, null);
        questionnaire.resume();
        // The PIN screen is stopped and destroyed only after the questionnaire is in front, and
        // idle then runs any work the result handling posted.
        pin.stop().destroy();
        idle();
        return result;
    }
}
