/*
 * main runs the nested Run class through JUnit so that Robolectric builds the Android environment,
 * then prints any failure traces and exits with 0 or 1. Run follows the chain of started screens,
 * opening each one with the previous screen paused and then stopped. After each step it lets the
 * main looper and background work settle, and finally prints and draws the last screen reached.
 */
package com.jaldevio.sdk.baselineapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldevio.server.StudyServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric (README's start command; not a test): the study server
 * stand-in, the application from the manifest, InstanceActivity and each screen that it and the
 * following screens open. Prints the texts of the screen it reaches and writes its picture to
 * target/start-screen.png.
 */
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics draw real pixels, which the PNG needs.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void start() throws Exception {
            // Stopped in the finally block whether or not the walk succeeds.
            StudyServer server = StudyServer.start();
            System.setProperty("study.url", server.url());
            try {
                ActivityController<? extends Activity> top = Robolectric.buildActivity(InstanceActivity.class).setup();
                StringBuilder path = new StringBuilder("InstanceActivity");
                settle();
                Intent next;
                // At most 10 screens, so screens that keep opening each other still come to an
                // end.
                for (int screens = 0; screens < 10
                        && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; screens++) {
                    // A started intent without a component names no class; it is skipped but still
                    // counts toward the limit.
                    if (next.getComponent() == null) {
                        continue;
                    }
                    Class<? extends Activity> screen =
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    // Pause, open, then stop: the order Android uses when one screen starts
                    // another.
                    top.pause();
                    ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, next).setup();
                    top.stop();
                    // Only a screen that finished itself is destroyed; the others stay stopped.
                    if (top.get().isFinishing()) {
                        top.destroy();
                    }
                    top = opened;
                    path.append(" -> ").append(screen.getSimpleName());
                    settle();
                }
                System.out.println("Screens: " + path);
                show(top.get());
            } finally {
                server.stop();
            }
        }

        /** Runs the main looper while the background work (the server calls) finishes. */
        private static void settle() throws InterruptedException {
            // 20 rounds of 100 ms advance looper time and also pass real time, since Run replaces
            // no Rx scheduler and background work runs on real threads.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
        }

        private static void show(Activity activity) throws Exception {
            View decor = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getName());
            printTexts(decor);
            // Uses the laid-out size; a zero width or height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist.
            File png = new File("target", "start-screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        }

        private static void printTexts(View view) {
            // A hidden or gone view is skipped together with all its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                if (text.getText().length() > 0) {
                    System.out.println("  " + text.getText());
                } else if (text.getHint() != null && text.getHint().length() > 0) {
                    System.out.println("  [" + text.getHint() + "]");
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
