/*
 * Base Application that builds one DataConnector through the subclass's getSDKConnector and caches
 * it; the static lookups cast any Context's application context to this class, so the app's
 * Application must extend it.
 */
package com.jaldevio.sdk.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jaldevio.sdk.core.config.SDKConfiguration;
import com.jaldevio.sdk.db.connector.DataConnector;

/**
 * The base of an app built on the SDK: it owns the app's DataConnector, made by getSDKConnector.
 */
public abstract class CoreApplication extends Application {

    private DataConnector dataConnector;

    @Override
    public void onCreate() {
        super.onCreate();
        connector();
    }

    public abstract SDKConfiguration getConfig();

    @NonNull
    public abstract DataConnector getSDKConnector(Context context);

    private synchronized DataConnector connector() {
        // Synchronized check-then-create, so concurrent first calls build only one connector;
        // onCreate triggers it at startup.
        if (dataConnector == null) dataConnector = getSDKConnector(this);
        return dataConnector;
    }

    public static SDKConfiguration getConfig(Context context) {
        return ((CoreApplication) context.getApplicationContext()).getConfig();
    }

    public static DataConnector getDataConnector(Context context) {
        return ((CoreApplication) context.getApplicationContext()).connector();
    }
}
