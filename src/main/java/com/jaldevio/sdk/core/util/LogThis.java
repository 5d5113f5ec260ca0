/*
 * Thin wrappers that send debug and info messages to Android's log under one fixed tag.
 */
package com.jaldevio.sdk.core.util;

import android.util.Log;

public class LogThis {

    private static final String TAG = "SDK";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
