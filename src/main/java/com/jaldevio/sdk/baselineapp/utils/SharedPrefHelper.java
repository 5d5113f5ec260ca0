package com.jaldevio.sdk.baselineapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's small settings (the reminder choice, the chosen language) as strings.
 */
public class SharedPrefHelper {

    private static final String PREFERENCES_NAME = "baseline_preferences";

    /**
     * @return the stored value, or "" when the key has none.
     */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
