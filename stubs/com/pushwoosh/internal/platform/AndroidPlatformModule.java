// Stand-in for the push service's platform module (Pushwoosh; the real SDK is not available): gives the
// running application's context.
package com.pushwoosh.internal.platform;

import android.app.ActivityThread;
import android.content.Context;

public class AndroidPlatformModule {

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
