package com.jaldevio.sdk.baselineapp.utils;

/**
 * Test switches read by the app. No build, start or test lets a screen skip its lock.
 */
public class TestUtil {

    public static boolean willPassThroughAuth() {
        return false;
    }
}
