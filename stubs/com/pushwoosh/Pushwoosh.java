// Stand-in for the Pushwoosh push service (the real SDK and its servers are not available): registration
// answers with this installation's push token, made once and kept in the app's preferences.
package com.pushwoosh;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.pushwoosh.exception.PushwooshException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.internal.platform.AndroidPlatformModule;

import java.util.UUID;

public class Pushwoosh {

    private static final String PREFS = "pushwoosh";
    private static final String KEY_TOKEN = "push_token";

    private static Pushwoosh instance;

    public static synchronized Pushwoosh getInstance() {
        if (instance == null) {
            instance = new Pushwoosh();
        }
        return instance;
    }

    /** Answers on the main thread with the push token, or with an exception when no application is running. */
    public void registerForPushNotifications(final Callback<String, PushwooshException> callback) {
        final Context context = AndroidPlatformModule.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) {
                callback.process(Result.fromException(new PushwooshException("No application to register")));
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_TOKEN, token).apply();
            }
            callback.process(Result.fromData(token));
        });
    }
}
