/*
 * Checks the syncing screen started by Home's Send data icon, first with the study server
 * unreachable and then with the test server. The first attempt shows the retry message and leaves
 * the badge at "1". The second shows success, adds exactly one upload for q-dosing and brings the
 * badge to "0". My Details then dates its last submission today.
 */
package com.jaldevio.sdk.baselineapp.subject.syncingdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.subject.HomeTestBase;
import com.jaldevio.sdk.baselineapp.subject.home.HomeActivity;
import com.jaldevio.sdk.baselineapp.subject.mydetails.MyDetailsActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SyncingDataActivityTest extends HomeTestBase {

    @Test
    public void sendDataUploadsThePendingSession() {
        HomeActivity screen = openHome();
        savePendingSession();
        TextView pending = badge(screen, R.id.ivSendData);
        assertEquals("1", pending.getText().toString());
        // The server's upload count is taken now, so the later checks count only this test's
        // upload.
        int uploaded = server.uploadedSessions().size();

        // Without the server nothing is sent and the session stays pending.
        System.setProperty("study.url", "http://127.0.0.1:9/");
        screen.findViewById(R.id.ivSendData).performClick();
        ActivityController<SyncingDataActivity> sync = follow(home, SyncingDataActivity.class);
        assertEquals("The server could not be reached. Your data will be sent later.", text(sync.get(), R.id.sync_result));
        back(sync, home);
        assertEquals("1", pending.getText().toString());

        // Pointing the study URL back at the test server lets the same session upload.
        System.setProperty("study.url", server.url());
        screen.findViewById(R.id.ivSendData).performClick();
        sync = follow(home, SyncingDataActivity.class);
        assertEquals("Your data has been sent.", text(sync.get(), R.id.sync_result));
        // Exactly one new upload, found at the old count's index.
        assertEquals(uploaded + 1, server.uploadedSessions().size());
        assertEquals("q-dosing", server.uploadedSessions().get(uploaded).get("QuestionnaireId").getAsString());
        back(sync, home);
        assertEquals("0", pending.getText().toString());

        screen.findViewById(R.id.ivDetails).performClick();
        MyDetailsActivity details = follow(home, MyDetailsActivity.class).get();
        // "dd/MMM/yyyy" gives, for example, "05/Mar/2024"; only the start is compared because more
        // text follows the date.
        String today = new SimpleDateFormat("dd/MMM/yyyy").format(new Date());
        assertTrue(text(details, R.id.details_last_submission).startsWith("Last submission: " + today));
    }
}
