// Stand-in for the Fabric crash reporting service's Kit (the real SDK is not available): a part of the
// service that Fabric.with starts.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    /** Called once by Fabric.with with the application context. */
    protected abstract void onInit(Context context);
}
