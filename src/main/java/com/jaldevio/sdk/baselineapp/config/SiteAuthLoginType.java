package com.jaldevio.sdk.baselineapp.config;

/**
 * How site staff log in: username and password (GATHER) or through the GSSO authenticator app.
 */
public enum SiteAuthLoginType {
    GATHER, GSSO
}
