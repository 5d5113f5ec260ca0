/*
 * Drives real screens through Robolectric lifecycle controllers in the order Android uses, then
 * checks with assertStarted which single screen, if any, the app launched in response. One test
 * walks subject screens through navigation, backgrounding, rotation and the skip flag; the other
 * covers a site screen and FitbitHome.
 */
package com.jaldevio.sdk.baselineapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.jaldevio.fitbit.ui.fitbithome.FitbitHomeActivity;
import com.jaldevio.sdk.baselineapp.site.activation.SiteSubjectActivationActivity;
import com.jaldevio.sdk.baselineapp.site.auth.SiteAuthActivity;
import com.jaldevio.sdk.baselineapp.subject.SubjectAuthActivity;
import com.jaldevio.sdk.baselineapp.subject.home.HomeActivity;
import com.jaldevio.sdk.baselineapp.subject.messages.MessagesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The application's auth gate, driven by real screens started and stopped in Android's order. */
public class BaselineApplicationTest extends AppTestBase {

    @Test
    public void subjectScreensAskForThePinOnlyWhenTheAppComesBack() {
        // The study must be in the store before any screen opens.
        loadStudy();
        ActivityController<HomeActivity> home = open(HomeActivity.class, null);
        // A fresh start of a subject screen asks for the PIN.
        assertStarted(SubjectAuthActivity.class);

        // Lock App in the menu opens the PIN screen.
        home.get().findViewById(R.id.ivLogout).performClick();
        assertStarted(SubjectAuthActivity.class);

        // A second subject screen opened from Home does not ask again.
        home.get().findViewById(R.id.ivMessages).performClick();
        Intent messagesIntent = nextStarted();
        assertEquals(MessagesActivity.class.getName(), messagesIntent.getComponent().getClassName());
        // Home pauses, Messages starts, and only then does Home stop, as on a device, so a subject
        // screen is already started when Home stops.
        home.pause();
        ActivityController<MessagesActivity> messages = open(MessagesActivity.class, messagesIntent);
        home.stop();
        assertStarted(null);

        // Background and back asks again.
        backgroundAndBack(messages);
        assertStarted(SubjectAuthActivity.class);

        // A rotation (the app is told of the change before the screen stops) does not.
        Configuration land = new Configuration(app().getResources().getConfiguration());
        // Flips to whichever orientation is not current, so the change is real whatever the
        // starting configuration.
        land.orientation = land.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        app().onConfigurationChanged(land);
        messages.configurationChange(land);
        idle();
        assertStarted(null);

        // The flag skips the next start only.
        BaselineApplication.flagScreenForNoAuthPrompt(true);
        backgroundAndBack(messages);
        assertStarted(null);
        backgroundAndBack(messages);
        assertStarted(SubjectAuthActivity.class);
    }

    @Test
    public void siteScreensAskForTheSiteLoginAndListedScreensForThePin() {
        loadStudy();
        ActivityController<SiteSubjectActivationActivity> site = open(SiteSubjectActivationActivity.class, null);
        assertStarted(SiteAuthActivity.class);
        // Stopped before FitbitHome opens, so no site screen is started at that point.
        site.pause().stop();

        open(FitbitHomeActivity.class, null);
        assertStarted(SubjectAuthActivity.class);
    }

    private static void backgroundAndBack(ActivityController<? extends Activity> screen) {
        // Stop and then restart with no other screen in between.
        screen.pause().stop();
        screen.restart().resume();
        idle();
    }

    private static void assertStarted(Class<?> screen) {
        Intent next = nextStarted();
        // Null on either side means no start; the second check fails if a further start is queued.
        assertEquals(screen == null ? null : screen.getName(), next == null ? null : next.getComponent().getClassName());
        assertNull(nextStarted());
    }
}
