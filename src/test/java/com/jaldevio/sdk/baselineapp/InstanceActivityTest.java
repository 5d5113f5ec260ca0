package com.jaldevio.sdk.baselineapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jaldevio.sdk.baselineapp.subject.SubjectAuthActivity;
import com.jaldevio.sdk.baselineapp.subject.home.HomeActivity;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;

import org.junit.Test;

public class InstanceActivityTest extends AppTestBase {

    /** The launcher loads the study from the server and opens Home, which the PIN screen covers. */
    @Test
    public void launcherLoadsTheStudyAndOpensHomeBehindThePin() {
        InstanceActivity launcher = open(InstanceActivity.class, null).get();

        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // The stored subject's name shows that the server's study reached the local store.
        assertEquals("001-0042", new SubjectDataLayer(app()).getSubjectSync(2).Name);

        open(HomeActivity.class, home);
        assertEquals(SubjectAuthActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Without the server the launcher stays with an error when nothing was stored, else it opens Home. */
    @Test
    public void offlineStartShowsTheErrorOrOpensTheStoredStudy() {
        // An address with no server, so every call to it fails.
        System.setProperty("study.url", "http://127.0.0.1:1/");
        InstanceActivity launcher = open(InstanceActivity.class, null).get();
        assertNull(nextStarted());
        assertEquals(app().getString(R.string.instance_load_error),
                ((TextView) launcher.findViewById(R.id.instance_message)).getText().toString());

        // Restores the server just long enough to store the study, then cuts it off again.
        System.setProperty("study.url", server.url());
        loadStudy();
        System.setProperty("study.url", "http://127.0.0.1:1/");
        open(InstanceActivity.class, null);
        Intent home = nextStarted();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
