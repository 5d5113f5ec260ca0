package com.jaldevio.sdk.baselineapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;
import com.jaldevio.server.StudyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared set-up of the app's tests: one study server stand-in per test JVM, background work run
 * synchronously, and the application's static screen counters reset between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StudyServer server;

    @Before
    public void setUpApp() throws Exception {
        if (server == null) {
            server = StudyServer.start();
        }
        System.setProperty("study.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        for (String name : new String[]{"ACTIVITY_COUNTER", "SUBJECT_AUTH_COUNTER", "SITE_AUTH_COUNTER",
                "SUBJECT_AUTH_ACTIVE", "SITE_AUTH_ACTIVE", "CONFIGURATION_CHANGE", "CONFIGURATION_ONSTOP",
                "FORCE_NO_AUTH_SCREEN_PROMPT"}) {
            Field field = BaselineApplication.class.getDeclaredField(name);
            field.setAccessible(true);
            Class<?> type = field.getType();
            field.set(null, type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : (Object) false);
        }
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Loads the study from the server into the app's store, as InstanceActivity does. */
    protected static void loadStudy() {
        new SubjectDataLayer(app()).loadStudy().blockingAwait();
        idle();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the given screen. */
    protected static <A extends Activity> ActivityController<A> open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }
}
