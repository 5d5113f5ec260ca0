/*
 * Keeps one lazily created instance behind a synchronized getter and writes each event as a debug
 * log line with the event's enum name and the local time.
 */
package com.jaldevio.sdk.baselineapp.utils.Analytics;

import android.content.Context;

import com.jaldevio.sdk.core.util.LogThis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logs each analytics event with the date and time it happened.
 */
public class AnalyticsHelper {

    private static AnalyticsHelper instance;

    private AnalyticsHelper() {
    }

    public static synchronized AnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsHelper();
        }
        return instance;
    }

    public void logDateTimeEvent(AnalyticsEvent event) {
        // A new formatter on each call; Locale.US keeps the digits and layout of the time fixed
        // whatever language the subject chose.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        LogThis.d("[ Analytics ] " + event.name() + " at " + time);
    }
}
