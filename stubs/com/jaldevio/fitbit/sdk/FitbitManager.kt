// Stand-in for the Fitbit device service's SDK (the real SDK is not available): keeps whether a Fitbit
// account is linked in the preferences file named at init.
package com.jaldevio.fitbit.sdk

import android.content.Context
import android.content.SharedPreferences

class FitbitManager private constructor() {

    companion object {
        private const val KEY_ACCOUNT = "account"

        private var store: SharedPreferences? = null

        fun init(context: Context, dbName: String, clientId: String, clientSecret: String) {
            store = context.getSharedPreferences(dbName, Context.MODE_PRIVATE)
        }

        /** True once an account was linked on the Fitbit home screen. */
        @JvmStatic
        fun hasAccount(): Boolean = store?.getString(KEY_ACCOUNT, null) != null

        @JvmStatic
        fun linkAccount(account: String) {
            store?.edit()?.putString(KEY_ACCOUNT, account)?.apply()
        }
    }
}
