// Stand-in for Realm (the real library is served but is native Android code that cannot load on the JVM):
// only init(Context); the app's objects are kept by com.jaldevio.sdk.db.realm.RealmDAO.
package io.realm;

import android.content.Context;
import android.util.Log;

public final class Realm {

    private Realm() {
    }

    public static synchronized void init(Context context) {
        Log.i("Realm", "Initialized for " + context.getPackageName());
    }
}
