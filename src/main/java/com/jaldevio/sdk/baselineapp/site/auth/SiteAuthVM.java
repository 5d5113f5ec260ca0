/*
 * Checks the login fields and sends a password or GSSO login through StudyRequest off the main
 * thread. It reports the outcome to the navigator or through errorText. Both logins share one
 * error path, which differs only in how an unauthorised response is handled.
 */
package com.jaldevio.sdk.baselineapp.site.auth;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseViewModel;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;
import com.jaldevio.sdk.request.StudyRequest;
import com.jaldevio.sdk.request.UnauthorizedException;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Backs the site login screen: login by username and password, or by the tokens of the GSSO
 * authenticator app.
 */
public class SiteAuthVM extends BaseViewModel<SubjectDataLayer, SiteAuthNavigator> {

    /**
     * The bundle entries copied into the GSSO login map; a key missing from the bundle is put in
     * with a null value.
     */
    private static final String[] GSSO_KEYS = {
            SiteAuthActivity.ID_TOKEN_KEY, SiteAuthActivity.ACCESS_TOKEN_KEY, SiteAuthActivity.SCOPE_KEY,
            SiteAuthActivity.TOKEN_TYPE_KEY, SiteAuthActivity.USERNAME_KEY, SiteAuthActivity.USERID_KEY,
            SiteAuthActivity.EXPIRES_KEY};

    public ObservableField<String> username = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> errorText = new ObservableField<>("");

    public SiteAuthVM(Context context, SiteAuthNavigator navigator) {
        super(context, navigator);
    }

    @Override
    protected SubjectDataLayer getDataLayerInstance(Context context, @Nullable Bundle bundle) {
        return new SubjectDataLayer(context);
    }

    public void onClickLogin(View view) {
        // The check runs on the raw text, so nothing is sent while either field is empty; only the
        // username is trimmed when sent.
        if (TextUtils.isEmpty(username.get()) || TextUtils.isEmpty(password.get())) {
            errorText.set(getContext().getString(R.string.site_auth_error_empty));
            return;
        }
        // Clears any earlier error before a new attempt.
        errorText.set("");
        // An unauthorised answer to a password login is a refused login, shown as an error.
        login(new StudyRequest(getContext()).siteLogin(username.get().trim(), password.get()), false);
    }

    /**
     * Logs in with the authenticator's tokens; every value, EXPIRES included, is a String.
     */
    public void loginGSSOUser(Bundle gssoData) {
        Map<String, String> tokens = new HashMap<>();
        for (String key : GSSO_KEYS) {
            tokens.put(key, gssoData.getString(key));
        }
        // Passing true sends an unauthorised answer to onUnauthorisedResponse instead of showing
        // an error.
        login(new StudyRequest(getContext()).gssoLogin(tokens), true);
    }

    public void onClickForgotPassword(View view) {
        getNavigator().onForgotPassword();
    }

    public void onClickGsso(View view) {
        getNavigator().onGssoClicked();
    }

    private void login(Completable request, boolean lockOnUnauthorised) {
        // The request runs on the io scheduler, and its result arrives on the main thread, where
        // the navigator and errorText are used.
        register(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getNavigator().onSiteLogin(), error -> {
                    // Ends the loading state on failure only; success goes straight to
                    // onSiteLogin.
                    getNavigator().onDataLoaded();
                    if (error instanceof UnauthorizedException && lockOnUnauthorised) {
                        getNavigator().onUnauthorisedResponse();
                    } else {
                        // Example: a password login refused as unauthorised shows
                        // site_auth_error_refused; any other failure of either login shows
                        // site_auth_error_connection.
                        errorText.set(getContext().getString(error instanceof UnauthorizedException
                                ? R.string.site_auth_error_refused : R.string.site_auth_error_connection));
                    }
                }));
    }
}
