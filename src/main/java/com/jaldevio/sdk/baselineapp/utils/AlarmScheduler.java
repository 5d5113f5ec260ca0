package com.jaldevio.sdk.baselineapp.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.jaldevio.sdk.baselineapp.receivers.AlarmBroadcastReceiver;

import java.util.Calendar;

/**
 * Sets the exact alarms that AlarmBroadcastReceiver receives. Each request code (0 reminder,
 * 1 symptom) has its own PendingIntent, so setting it again replaces its earlier alarm.
 */
public class AlarmScheduler {

    public static final String REQUEST_CODE = "REQUEST_CODE";
    public static final String EXACT_REPEATING_ALARM = "EXACT_REPEATING_ALARM";
    private static final String HOUR = "HOUR";
    private static final String MINUTE = "MINUTE";
    private static final String SECOND = "SECOND";

    /**
     * Sets the alarm for the given time of day, the given number of days from today.
     */
    public static void scheduleRepeatingAlarm(Context context, int hour, int minute, int second, int requestCode, int days) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_YEAR, days);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, second);
        time.set(Calendar.MILLISECOND, 0);

        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        intent.putExtra(REQUEST_CODE, requestCode);
        intent.putExtra(EXACT_REPEATING_ALARM, true);
        intent.putExtra(HOUR, hour);
        intent.putExtra(MINUTE, minute);
        intent.putExtra(SECOND, second);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
    }

    public static class InnerReschedule {

        /**
         * Sets the alarm of this intent again, at its time of day tomorrow.
         */
        public static void rescheduleExactRepeatingAlarmForTomorrow(Context context, Intent intent) {
            Calendar now = Calendar.getInstance();
            scheduleRepeatingAlarm(context,
                    intent.getIntExtra(HOUR, now.get(Calendar.HOUR_OF_DAY)),
                    intent.getIntExtra(MINUTE, now.get(Calendar.MINUTE)),
                    intent.getIntExtra(SECOND, now.get(Calendar.SECOND)),
                    intent.getIntExtra(REQUEST_CODE, -1),
                    1);
        }
    }
}
