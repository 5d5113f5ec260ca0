/*
 * Checks My Details: version, language, site, subject, study, the last-submission line and the
 * answered capture points, each row shown as "question | answer". It also checks that Send data
 * stays disabled while nothing is pending and becomes enabled once a session is pending, without
 * reopening the screen. Tapping it then starts the syncing screen.
 */
package com.jaldevio.sdk.baselineapp.subject.mydetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.subject.HomeTestBase;
import com.jaldevio.sdk.baselineapp.subject.syncingdata.SyncingDataActivity;

import org.junit.Test;

import java.util.Arrays;

public class MyDetailsActivityTest extends HomeTestBase {

    @Test
    public void showsTheSubjectsDetailsAndSendsOnlyWhatIsPending() {
        openHome().findViewById(R.id.ivDetails).performClick();
        MyDetailsActivity details = follow(home, MyDetailsActivity.class).get();
        assertEquals("Version 1.0.1-19", text(details, R.id.details_version));
        assertEquals("English (United States)", text(details, R.id.details_language));
        assertEquals("001", text(details, R.id.details_site));
        assertEquals("001-0042", text(details, R.id.details_subject));
        assertEquals("Symptom and Medication Diary Study", text(details, R.id.details_study));
        // Nothing has been sent in this study yet, hence the placeholder line.
        assertEquals("No data sent yet", text(details, R.id.details_last_submission));
        // The capture point with no data is left out.
        assertEquals(Arrays.asList("How often would the subject like to receive reminders? | e87f2156-94b0-4d69-ace7-81acb2d2ad19",
                "Preferred contact method | Phone"), rows(details.findViewById(R.id.details_capture_points)));

        // The button follows the pending count live: saving one session enables it on the open
        // screen.
        assertFalse(details.findViewById(R.id.details_send_data).isEnabled());
        savePendingSession();
        assertTrue(details.findViewById(R.id.details_send_data).isEnabled());
        details.findViewById(R.id.details_send_data).performClick();
        started(SyncingDataActivity.class);
    }
}
