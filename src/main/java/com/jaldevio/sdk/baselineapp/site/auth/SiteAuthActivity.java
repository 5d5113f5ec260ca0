/*
 * Site login screen bound to SiteAuthVM, which calls back through the navigator methods here.
 * Login can go through an external authenticator app started for a result. Its returned extras are
 * copied into a Bundle of strings and handed to the view model's loginGSSOUser. Forgot-password
 * opens the environment's web page in a Custom Tab. Back restarts the app instead of returning to
 * an earlier screen, and an unauthorised response locks the site.
 */
package com.jaldevio.sdk.baselineapp.site.auth;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.jaldevio.sdk.baselineapp.BaselineApplication;
import com.jaldevio.sdk.baselineapp.BuildConfig;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseSiteActivityBinding;
import com.jaldevio.sdk.baselineapp.config.ApplicationConfiguration;
import com.jaldevio.sdk.baselineapp.databinding.ActivitySiteAuthBinding;
import com.jaldevio.sdk.baselineapp.utils.Analytics.AnalyticsEvent;
import com.jaldevio.sdk.baselineapp.utils.Analytics.AnalyticsHelper;
import com.jaldevio.sdk.core.CoreApplication;

public class SiteAuthActivity extends BaseSiteActivityBinding<ActivitySiteAuthBinding, SiteAuthVM> implements SiteAuthNavigator {
    /**
     * The request code onActivityResult checks to recognise the authenticator's reply.
     */
    public static int LOGIN_REQUEST_CODE = 500;
    public static String PACKAGE_NAME = "com.jaldevio.gsso.authenticator";
    public static String ACTIVITY_NAME = PACKAGE_NAME + ".MainActivity";

    /**
     * Each key names an extra in the authenticator's result and is reused as a key in the bundle
     * passed to the view model.
     */
    public static String ID_TOKEN_KEY = "ID_TOKEN";
    public static String ACCESS_TOKEN_KEY = "ACCESS_TOKEN";
    public static String SCOPE_KEY = "SCOPE";
    public static String TOKEN_TYPE_KEY = "TOKEN_TYPE";
    public static String EXPIRES_KEY = "EXPIRES";
    public static String USERNAME_KEY = "USERNAME";
    public static String USERID_KEY = "USERID";
    public static String ENVIRONMENT_KEY = "ENVIRONMENT";
    public static String CLIENT_KEY = "CLIENT";

    /**
     * Hold the values from the most recent authenticator result; each successful result overwrites
     * them.
     */
    String idToken = "";
    String accessToken = "";
    String scope = "";
    String tokenType = "";
    Long expires = 0L;
    String username = "";
    String userId = "";

    /**
     * Kept in a field so the OK button's listener can dismiss the same dialog.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setBinding(ActivitySiteAuthBinding binding, SiteAuthVM viewModel) {
        binding.setModel(viewModel);
    }

    @Override
    protected SiteAuthVM instantiateViewModel() {
        return new SiteAuthVM(getApplicationContext(),this);
    }

    @Override
    public void onBackPressed() {
       // Restarts the app, then finishAffinity closes this task's activities.
       BaselineApplication.restartApp(this);
        finishAffinity();
    }

    @Override
    public void onSiteLogin() {
        AnalyticsHelper.getInstance(this).logDateTimeEvent(AnalyticsEvent.SITE_LOGIN_SUCCESS);
        finish();
    }

    @Override
    public void onForgotPassword() {
        // The path is appended with no separator, so the form of the environment URL decides the
        // final address.
        String url = CoreApplication.getConfig(getApplicationContext()).environment().getEnvUrl() + "Account/ForgotPassword";
        CustomTabsIntent.Builder tabs = new CustomTabsIntent.Builder();
        tabs.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        CustomTabsIntent customTabsIntent = tabs.build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    @Override
    public void onUnauthorisedResponse() {
        BaselineApplication.lockSite(this);
    }

    @Override
    public void onGssoClicked() {
        try {
            // Targets the authenticator by action name within its package. If nothing handles it,
            // the catch shows a dialog instead.
            Intent intent = new Intent(ACTIVITY_NAME);
            intent.setPackage(PACKAGE_NAME);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(ENVIRONMENT_KEY, BuildConfig.ENVIRONMENT);
            intent.putExtra(CLIENT_KEY, ApplicationConfiguration.getGssoClientString());
            // setFlags(0) replaces every flag set earlier, so the launch carries no flags,
            // including the new-task flag added just above.
            intent.setFlags(0);
            startActivityForResult(intent, LOGIN_REQUEST_CODE);
        }catch(ActivityNotFoundException e){
            Crashlytics.logException(e);
            // Shown when the authenticator app is not installed or does not handle the action.
            dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_alert_title)
                    .setMessage(R.string.site_gsso_dialog_content_issue)
                    .setPositiveButton(R.string.dialog_ok, (dialogInterface, i) -> dialog.dismiss()).create();
            dialog.show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled login shows an error even when data is null. Any other result needs non-null
        // data, and results for other request codes are ignored.
        if ((requestCode == LOGIN_REQUEST_CODE) && (resultCode == RESULT_CANCELED))

            showUIError(R.string.site_auth_gsso_interrupted_dialog_content);

        else if ((requestCode == LOGIN_REQUEST_CODE) && (data != null)) {

            Bundle gssoDataBundle = new Bundle();
            idToken = data.getStringExtra(ID_TOKEN_KEY);
            accessToken = data.getStringExtra(ACCESS_TOKEN_KEY);
            scope = data.getStringExtra(SCOPE_KEY);
            tokenType = data.getStringExtra(TOKEN_TYPE_KEY);
            // A missing expiry reads as 0, which reaches the bundle as the string "0".
            expires = data.getLongExtra(EXPIRES_KEY, 0);
            username = data.getStringExtra(USERNAME_KEY);
            userId = data.getStringExtra(USERID_KEY);

            gssoDataBundle.putString(ID_TOKEN_KEY, idToken);
            gssoDataBundle.putString(ACCESS_TOKEN_KEY, accessToken);
            gssoDataBundle.putString(SCOPE_KEY, scope);
            gssoDataBundle.putString(TOKEN_TYPE_KEY, tokenType);
            gssoDataBundle.putString(EXPIRES_KEY, expires.toString());
            gssoDataBundle.putString(USERNAME_KEY, username);
            gssoDataBundle.putString(USERID_KEY, userId);


            // Runs before the login request, so the loading state is in place while the view model
            // handles the bundle.
            onDataLoading();
            getViewModel().loginGSSOUser(gssoDataBundle);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_site_auth;
    }

}
