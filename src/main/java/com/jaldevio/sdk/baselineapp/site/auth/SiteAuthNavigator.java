package com.jaldevio.sdk.baselineapp.site.auth;

import com.jaldevio.sdk.baselineapp.base.BaseNavigator;

public interface SiteAuthNavigator extends BaseNavigator {

    void onSiteLogin();

    void onForgotPassword();

    void onUnauthorisedResponse();

    void onGssoClicked();

    /**
     * Ends the loading state shown while a login runs (BaseSiteActivityBinding implements it).
     */
    void onDataLoaded();
}
