// Stand-in for the Fabric crash reporting service (the real SDK is not available): starts the kits it is
// given and reports through android.util.Log.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    static final String TAG = "Fabric";

    private static Fabric singleton;

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            for (Kit kit : kits) {
                kit.onInit(context.getApplicationContext());
                Log.i(TAG, "Initialized " + kit.getClass().getSimpleName());
            }
        }
        return singleton;
    }
}
