/*
 * Handles the app's alarm broadcasts. An alarm flagged as exact-repeating is first rescheduled for
 * tomorrow; then the request code picks the symptom or reminder case. Each case posts a
 * high-priority notification that opens the home screen, saves the same text as an in-app message,
 * and schedules its next alarm. The symptom alert notifies only while ongoing symptom assessments
 * exist, but it is rescheduled either way.
 */
package com.jaldevio.sdk.baselineapp.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.jaldevio.sdk.baselineapp.BaselineApplication;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.subject.home.HomeActivity;
import com.jaldevio.sdk.baselineapp.utils.AlarmScheduler;
import com.jaldevio.sdk.baselineapp.utils.QuestionnaireHelperKt;
import com.jaldevio.sdk.baselineapp.utils.SHIConstants;
import com.jaldevio.sdk.baselineapp.utils.SharedPrefHelper;
import com.jaldevio.sdk.baselineapp.utils.dynamicString.DynamicString;
import com.jaldevio.sdk.db.model.Message;

import java.util.Calendar;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    /**
     * One channel id serves both channel creation and the builder. On Android O and later, a
     * builder channel id with no created channel would leave the notification unshown.
     */
    private static final String CHANNEL_ID = "pushwoosh_engagement_channel";
    private static final String CHANNEL_NAME = "Engagement Channel";

    @Override
    public void onReceive(Context context, Intent intent) {

        // The extra defaults to false, so alarms without it are not rescheduled here.
        if (intent.getBooleanExtra(AlarmScheduler.EXACT_REPEATING_ALARM, false))
            AlarmScheduler.InnerReschedule.rescheduleExactRepeatingAlarmForTomorrow(context, intent);

        // The reminder and the symptom alarm each reschedule themselves
        int requestCode = intent.getIntExtra(AlarmScheduler.REQUEST_CODE, -1);
        switch (requestCode) {
            case SHIConstants.SYMPTOM_ALERT:
                if (!QuestionnaireHelperKt.getOngoingSymptomAssessments(context).isEmpty())
                    handleAlarmSymptom(context,requestCode);

                // Runs even when no notification was posted, so the symptom check keeps recurring
                // with a last argument of 1.
                AlarmScheduler.scheduleRepeatingAlarm(context, 12, 0, 0, SHIConstants.SYMPTOM_ALERT, 1);
                break;
            case SHIConstants.REMINDER_ALERT:
                handleAlarmReminder(context,requestCode);
                String scheduledFrequency = SharedPrefHelper.getString(context,SHIConstants.reminderScheduled);
                // The reminder's last argument is 28 only when the stored value equals the 28-day
                // capture point id; any other value, including empty, gives 14.
                if (scheduledFrequency.equals(SHIConstants.reminderCapturePoint28DayGlobalId)){
                    AlarmScheduler.scheduleRepeatingAlarm(context, 12, 0, 0, SHIConstants.REMINDER_ALERT, 28);
                }else {
                    AlarmScheduler.scheduleRepeatingAlarm(context, 12, 0, 0, SHIConstants.REMINDER_ALERT, 14);
                }
                break;
            default:
                break;
        }


    }

    /**
     * The notification and the stored message share the same title and text.
     */
    private void handleAlarmSymptom(Context context,int requestCode) {
        buildNotification(context, DynamicString.wrapContext(context).getString(R.string.config_app_name), DynamicString.wrapContext(context).getString(R.string.Ongoing_Symtpoms_Alert),requestCode);
        buildMessage(context,DynamicString.wrapContext(context).getString(R.string.config_app_name), DynamicString.wrapContext(context).getString(R.string.Ongoing_Symtpoms_Alert));
    }
    private void handleAlarmReminder(Context context,int requestCode) {
        buildNotification(context, DynamicString.wrapContext(context).getString(R.string.config_app_name), DynamicString.wrapContext(context).getString(R.string.Reminder),requestCode);
        buildMessage(context,DynamicString.wrapContext(context).getString(R.string.config_app_name), DynamicString.wrapContext(context).getString(R.string.Reminder));
    }

    /**
     * Uses the request code for the PendingIntent, but notification id 0 for every alert. A new
     * alert therefore replaces whichever one from this receiver is still showing.
     */
    public void buildNotification(Context context, String appName, String contentText,int requestCode) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on so the alert is seen when it arrives; the lock
        // is released once the notification is posted.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "baseline:wakeUp");
        wl.acquire();

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Notification channels exist only from Android O. On earlier versions the builder's
        // PRIORITY_HIGH sets how intrusive the alert is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setDescription(appName);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent notificationIntent = new Intent(context, HomeActivity.class);

        // The timestamp action makes each intent differ from earlier ones. FLAG_UPDATE_CURRENT
        // then does not reuse an older PendingIntent for the same request code.
        notificationIntent.setAction(Long.toString(System.currentTimeMillis()));
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder;
            mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setLargeIcon( BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(contentIntent)
                    .setContentTitle(appName)
                    .setColor(context.getResources().getColor(R.color.colorPrimary))
                    .setVibrate(new long[]{0L, 1000L})
                    .setSound(alarmSound)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentText(contentText)
                    .setAutoCancel(true);
        mBuilder.setContentIntent(contentIntent);

        Notification notification = mBuilder.build();
        NotificationManagerCompat.from(context).notify(0, notification);
        wl.release();
    }
    /**
     * Saves the alert into the local message store so it also appears in the app's inbox, unread
     * and not deleted.
     */
    public void buildMessage(Context context, String title, String content) {

        Message message = new Message();
        message.Name = title;
        message.Content = content;
        message.Icon = 2;
        message.IsDeleted = false;
        message.IsRead = false;
        // Id and SentTime come from two separate clock reads, so they can differ by a millisecond.
        // Two messages created in the same millisecond would get the same Id.
        message.Id = Long.toString(Calendar.getInstance().getTimeInMillis());
        message.SentTime = Calendar.getInstance().getTimeInMillis();

        BaselineApplication.getDataConnector(context).saveSync(message);

    }

}
