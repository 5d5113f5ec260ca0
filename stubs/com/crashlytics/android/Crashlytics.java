// Stand-in for Crashlytics (crash reporting service; the real SDK is not available): a Fabric kit whose
// reports go to android.util.Log.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    private static volatile Crashlytics instance;

    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    protected void onInit(Context context) {
        instance = this;
    }

    /** Reports a caught exception; it is dropped before Fabric.with started the kit or while reporting is disabled. */
    public static void logException(Throwable throwable) {
        Crashlytics crashlytics = instance;
        if (crashlytics == null) {
            Log.w(TAG, "Crashlytics is not initialized; exception not reported", throwable);
        } else if (!crashlytics.core.isDisabled()) {
            Log.e(TAG, "Non-fatal exception", throwable);
        }
    }

    public static class Builder {

        private CrashlyticsCore core = new CrashlyticsCore.Builder().build();

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
