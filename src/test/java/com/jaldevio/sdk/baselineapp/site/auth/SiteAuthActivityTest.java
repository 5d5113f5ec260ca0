/*
 * Tests the site sign-in screen, opened without an intent and driven through its buttons. Password
 * sign-in is checked against the test server, and refusals appear in the error text view. Sign-in
 * through the authenticator app resolves only once the test registers its activity and intent
 * filter with the package manager. Results are fed back with receiveResult, and the started
 * intents and latest dialogs are read from the shadows.
 */
package com.jaldevio.sdk.baselineapp.site.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldevio.sdk.baselineapp.AppTestBase;
import com.jaldevio.sdk.baselineapp.InstanceActivity;
import com.jaldevio.sdk.baselineapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class SiteAuthActivityTest extends AppTestBase {

    /** Login by username and password against the server. */
    @Test
    public void passwordLoginShowsRefusalsAndClosesWhenAccepted() {
        SiteAuthActivity screen = open(SiteAuthActivity.class, null).get();
        TextView error = screen.findViewById(R.id.tvError);

        login(screen, "site.user", "");
        // An empty password shows the empty-field error text.
        assertEquals(app().getString(R.string.site_auth_error_empty), error.getText().toString());
        login(screen, "site.user", "wrong");
        // A wrong password shows the refusal text and leaves the screen open.
        assertEquals(app().getString(R.string.site_auth_error_refused), error.getText().toString());
        assertFalse(screen.isFinishing());

        login(screen, "site.user", "Site1234!");
        assertTrue(screen.isFinishing());
    }

    /** Login through the authenticator app: missing, cancelled, unauthorised and accepted tokens. */
    @Test
    public void gssoLoginFollowsTheAuthenticatorsResult() {
        SiteAuthActivity screen = open(SiteAuthActivity.class, null).get();
        // With activity checking on, starting an activity that nothing resolves fails, so the
        // first click shows the dialog about the missing authenticator.
        shadowOf(app()).checkActivities(true);
        screen.findViewById(R.id.btnGsso).performClick();
        assertEquals(app().getString(R.string.site_gsso_dialog_content_issue), latestDialogMessage());

        // Registers the authenticator component and a filter for its action with the default
        // category, so the screen's intent resolves.
        ComponentName authenticator = new ComponentName(SiteAuthActivity.PACKAGE_NAME, SiteAuthActivity.ACTIVITY_NAME);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(authenticator);
        IntentFilter filter = new IntentFilter(SiteAuthActivity.ACTIVITY_NAME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(authenticator, filter);
        screen.findViewById(R.id.btnGsso).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SiteAuthActivity.LOGIN_REQUEST_CODE, request.requestCode);
        // The request is addressed to the authenticator's package and uses the login request code.
        assertEquals(SiteAuthActivity.PACKAGE_NAME, request.intent.getPackage());

        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result shows the interrupted dialog.
        assertEquals(app().getString(R.string.site_auth_gsso_interrupted_dialog_content), latestDialogMessage());

        // Tokens for "nobody" dismiss the dialog, keep the screen open and start SiteAuthActivity
        // again.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, tokens("nobody"));
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        assertEquals(SiteAuthActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Tokens for "site.user" are accepted and close the screen.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, tokens("site.user"));
        idle();
        assertTrue(screen.isFinishing());
    }

    /** Forgot password opens the environment's page; Back restarts the app at the launcher. */
    @Test
    public void forgotPasswordOpensTheServersPageAndBackRestartsTheApp() {
        SiteAuthActivity screen = open(SiteAuthActivity.class, null).get();
        screen.findViewById(R.id.btnForgotPassword).performClick();
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page is the test server's base URL followed by "Account/ForgotPassword".
        assertEquals(server.url() + "Account/ForgotPassword", page.getDataString());

        screen.onBackPressed();
        Intent restart = nextStarted();
        assertEquals(InstanceActivity.class.getName(), restart.getComponent().getClassName());
        // Back restarts at InstanceActivity with FLAG_ACTIVITY_CLEAR_TOP set and finishes this
        // screen.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }

    /**
     * Fills both fields, clicks login, then idles so the server's answer is handled before the
     * caller asserts.
     */
    private static void login(SiteAuthActivity screen, String username, String password) {
        ((EditText) screen.findViewById(R.id.etUsername)).setText(username);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        screen.findViewById(R.id.btnLogin).performClick();
        idle();
    }

    /**
     * Result data as the authenticator returns it; the expiry is put as a long, 3600.
     */
    private static Intent tokens(String username) {
        return new Intent()
                .putExtra(SiteAuthActivity.ID_TOKEN_KEY, "id-token")
                .putExtra(SiteAuthActivity.ACCESS_TOKEN_KEY, "access-token")
                .putExtra(SiteAuthActivity.USERNAME_KEY, username)
                .putExtra(SiteAuthActivity.EXPIRES_KEY, 3600L);
    }

    private static String latestDialogMessage() {
        // The latest alert dialog must exist, since its message is read unchecked.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }
}
