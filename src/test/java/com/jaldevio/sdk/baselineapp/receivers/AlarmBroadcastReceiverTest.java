/*
 * Tests the alarm receiver and the helpers that arm it, reading the alarms from Robolectric's
 * shadow AlarmManager. Each alarm is found by its pending intent's request code and checked to be
 * a broadcast to AlarmBroadcastReceiver carrying that code and the exact-repeating flag. It is
 * then fired directly. Firing can post a notification, store a Message and arm the same code
 * again. Code 0 carries the study reminder and code 1 the ongoing-symptom check; code 7 only
 * re-arms. Trigger times are compared with at.
 */
package com.jaldevio.sdk.baselineapp.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldevio.sdk.baselineapp.AppTestBase;
import com.jaldevio.sdk.baselineapp.BaselineApplication;
import com.jaldevio.sdk.baselineapp.subject.home.HomeActivity;
import com.jaldevio.sdk.baselineapp.subject.messages.MessagesActivity;
import com.jaldevio.sdk.baselineapp.utils.AlarmScheduler;
import com.jaldevio.sdk.baselineapp.utils.SHIUtilsKt;
import com.jaldevio.sdk.baselineapp.utils.StringLoaderUtil;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;
import com.jaldevio.sdk.db.model.Message;
import com.jaldevio.sdk.db.model.QuestionAnswer;
import com.jaldevio.sdk.db.model.QuestionnaireSession;
import com.jaldevio.sdk.db.model.SubjectCapturePoint;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class AlarmBroadcastReceiverTest extends AppTestBase {

    /**
     * The reminder choice value that arms code 0 for 28 days.
     */
    private static final String EVERY_28_DAYS = "e87f2156-94b0-4d69-ace7-81acb2d2ad19";
    private static final String STUDY_REMINDER = "Please remember to complete your study diaries.";

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /** The alarm set for the request code, checked to reach the receiver as an exact repeating one; null if none. */
    private static ShadowAlarmManager.ScheduledAlarm alarm(int requestCode) {
        // Scans all scheduled alarms; the first one with the code must pass every check, so a
        // wrongly built alarm fails instead of being skipped.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            ShadowPendingIntent operation = shadowOf(alarm.operation);
            if (operation.getRequestCode() != requestCode) continue;
            Intent intent = operation.getSavedIntent();
            assertTrue(operation.isBroadcast());
            assertEquals(AlarmBroadcastReceiver.class.getName(), intent.getComponent().getClassName());
            assertEquals(requestCode, intent.getIntExtra("REQUEST_CODE", -1));
            assertTrue(intent.getBooleanExtra("EXACT_REPEATING_ALARM", false));
            return alarm;
        }
        return null;
    }

    /**
     * Today shifted by days, at hour:minute with seconds and milliseconds zeroed, in the default
     * time zone; at(1, 12, 0) is tomorrow at 12:00:00.000.
     */
    private static long at(int days, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_YEAR, days);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }

    private static void assertAlarm(int requestCode, int days) {
        // Reminder alarms are expected at noon, days ahead of now.
        assertEquals(at(days, 12, 0), alarm(requestCode).getTriggerAtMs());
    }

    private static void fire(int requestCode) {
        // fireAlarm sends the alarm's pending broadcast; idling lets the receiver finish before
        // the caller asserts.
        alarms().fireAlarm(alarm(requestCode));
        idle();
    }

    private static Notification notification() {
        // Returns the notification posted with id 0, or null when none was posted.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    private static List<Message> messages() {
        // The tests read index 0 as the newest message.
        return new SubjectDataLayer(app()).listenForMessages().blockingFirst();
    }

    @Test
    public void homeSetsTheAlarmsAndTheReminderNotifiesStoresAndReschedules() {
        loadStudy();
        StringLoaderUtil.INSTANCE.loadStrings(app(), null).blockingFirst();
        // Opening Home arms code 1 for tomorrow at noon and code 0 for 28 days from now.
        open(HomeActivity.class, null);

        assertAlarm(1, 1);
        assertAlarm(0, 28);

        fire(0);
        // The receiver has released its wake lock by the time the alarm's work is done.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        Notification notification = notification();
        assertEquals("Study Diary", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(STUDY_REMINDER, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Message newest = messages().get(0);
        // The reminder adds one message to the four that the study already has.
        assertEquals(5, messages().size());
        assertEquals(STUDY_REMINDER, newest.Content);
        assertFalse(newest.IsRead);
        // After firing, code 0 is armed again for 28 days from now.
        assertAlarm(0, 28);
        View messagesScreen = open(MessagesActivity.class, null).get().getWindow().getDecorView();
        assertEquals("Study Diary", texts(messagesScreen).get(0));
    }

    /**
     * Unlike the questionnaire helper, this collects every TextView's text in tree order, hidden
     * or not.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void theReminderChoiceSchedulesOnceAndPicksTheNextReminder() {
        SubjectCapturePoint choice = new SubjectCapturePoint();
        choice.Title = "How often would the subject like to receive reminders?";
        choice.Data = "every-14-days";
        List<SubjectCapturePoint> points = Collections.singletonList(choice);

        SHIUtilsKt.setupReminderTiming(points);
        // The "every-14-days" choice arms code 0 for 14 days ahead, and firing it re-arms the same
        // period.
        assertAlarm(0, 14);
        alarms().fireAlarm(alarm(0));
        idle();
        assertAlarm(0, 14);

        ((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).cancel(alarm(0).operation);
        SHIUtilsKt.setupReminderTiming(points);
        // Once the alarm is cancelled, setting up the same choice again arms nothing.
        assertNull(alarm(0));

        choice.Data = EVERY_28_DAYS;
        SHIUtilsKt.setupReminderTiming(points);
        // Setting up a different choice arms code 0 again, here for 28 days.
        assertAlarm(0, 28);
    }

    @Test
    public void theSymptomAlarmNotifiesOnlyWithAnOngoingSymptomAndComesBackDaily() {
        loadStudy();
        StringLoaderUtil.INSTANCE.loadStrings(app(), null).blockingFirst();
        // Hour and minute come first, the request code fourth and the days ahead last, so this is
        // code 1 tomorrow at noon.
        AlarmScheduler.scheduleRepeatingAlarm(app(), 12, 0, 0, 1, 1);

        fire(1);
        // Without an ongoing symptom, firing posts no notification, keeps the four messages and
        // re-arms for tomorrow.
        assertNull(notification());
        assertEquals(4, messages().size());
        assertAlarm(1, 1);

        // Saves a completed session of that global questionnaire with three answers, which the
        // next firing reads as an ongoing symptom.
        QuestionnaireSession diary = new QuestionnaireSession();
        diary.GlobalQuestionnaireId = "4cc87173-49e8-433f-9174-7a77d9f79763";
        diary.CompletedAt = System.currentTimeMillis();
        diary.Answers.add(answer("941813b2-cbb0-4de8-a257-c66483f4fe5d", "1"));
        diary.Answers.add(answer("c28960a7-f599-4d42-b28e-334cdecb4324", "2025-03-05 00:00:00"));
        diary.Answers.add(answer("9c53dede-6d38-46ff-9103-bcb34cb1dad7", "1"));
        BaselineApplication.getDataConnector(app()).saveSync(diary);

        fire(1);
        String alert = "You have an ongoing symptom. Please tell us how it is today.";
        assertEquals(alert, notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The alert is both posted and stored as the newest message.
        assertEquals(alert, messages().get(0).Content);
        assertAlarm(1, 1);
    }

    @Test
    public void anotherExactAlarmIsReArmedForTomorrowAtItsTime() {
        AlarmScheduler.scheduleRepeatingAlarm(app(), 8, 30, 0, 7, 3);
        // Code 7 armed three days ahead at 08:30.
        assertEquals(at(3, 8, 30), alarm(7).getTriggerAtMs());

        fire(7);
        // After firing, code 7 is armed for tomorrow at 08:30, not three days ahead, and posts no
        // notification.
        assertEquals(at(1, 8, 30), alarm(7).getTriggerAtMs());
        assertNull(notification());
    }

    /**
     * Answers here are keyed by global question id, with no QuestionId set.
     */
    private static QuestionAnswer answer(String globalQuestionId, String value) {
        QuestionAnswer answer = new QuestionAnswer();
        answer.GlobalQuestionId = globalQuestionId;
        answer.Answer = value;
        return answer;
    }
}
