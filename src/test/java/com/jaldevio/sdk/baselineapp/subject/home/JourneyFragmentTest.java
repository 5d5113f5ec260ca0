/*
 * Checks the Journey timeline on Home. The test adds a submitted event, removes event-1 and
 * compares the rows as "name | kind". It then pulls to refresh, once against the study server and
 * once with the server unreachable, and expects the spinner to stop both times. Finally it taps
 * rows to open event and message details. pull fires the refresh listener directly, and kinds cuts
 * each row at its first " - " so the rows can be compared without the rest of the text.
 */
package com.jaldevio.sdk.baselineapp.subject.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.subject.HomeTestBase;
import com.jaldevio.sdk.baselineapp.subject.messages.MessageDetailsActivity;
import com.jaldevio.sdk.baselineapp.subject.viewevent.EventDetailsActivity;
import com.jaldevio.sdk.core.CoreApplication;
import com.jaldevio.sdk.db.connector.DataConnector;
import com.jaldevio.sdk.db.model.Event;
import com.jaldevio.sdk.db.query.SDKQuery;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class JourneyFragmentTest extends HomeTestBase {

    @Test
    public void timelineRefreshesFromTheServerAndOpensDetails() {
        HomeActivity screen = openHome();
        DataConnector store = CoreApplication.getDataConnector(app());
        // A submitted questionnaire is an event of another type than 1.
        Event submitted = new Event();
        submitted.Name = "Dosing regimen";
        submitted.Type = 2;
        submitted.IsVisibleOnExternalUI = true;
        // 3,600,000 ms is one hour, so the submitted event is dated an hour before now.
        submitted.TimelineDateTime = new Date(System.currentTimeMillis() - 3_600_000L);
        store.saveSync(submitted);
        // Deleting event-1 takes "Study start" off the timeline until the refresh below brings it
        // back from the server.
        store.deleteSync(store.querySync(SDKQuery.with(Event.class).equal("Id", "event-1")));
        idle();
        RecyclerView journey = screen.findViewById(R.id.journey_list);
        List<String> expected = Arrays.asList("Final visit | Site visit", "Visit 4 | Site visit", "Visit 3 | Site visit",
                "Visit 2 | Site visit", "Dosing regimen | Submitted", "Thank you | Message", "Visit reminder | Message",
                "Diary tips | Message", "Diary training | Event", "Screening visit | Site visit", "Welcome | Message");
        assertEquals(expected, kinds(journey));

        // Pulling down fetches the events again, and the spinner stops.
        SwipeRefreshLayout refresh = screen.findViewById(R.id.journey_refresh);
        pull(refresh);
        assertFalse(refresh.isRefreshing());
        assertTrue(kinds(journey).contains("Study start | Event"));
        // Also when the server cannot be reached.
        System.setProperty("study.url", "http://127.0.0.1:9/");
        pull(refresh);
        assertFalse(refresh.isRefreshing());

        // Twelve rows are the eleven expected above plus "Study start", which the refresh
        // restored.
        assertEquals(12, kinds(journey).size());
        // Child indexes follow the on-screen order, so they shift if the rows or their sort order
        // change.
        journey.getChildAt(8).performClick();
        assertEquals("event-2", started(EventDetailsActivity.class).getStringExtra("EVENT_CLICKED"));
        journey.getChildAt(5).performClick();
        assertEquals("message-4", started(MessageDetailsActivity.class).getStringExtra("MESSAGE_ID"));
    }

    private static void pull(SwipeRefreshLayout refresh) {
        // The spinner is set first, as a user's swipe would set it, so the checks after each pull
        // prove the listener turns it off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        idle();
    }

    private static List<String> kinds(RecyclerView journey) {
        // For example, "Visit 2 | Site visit - more text" becomes "Visit 2 | Site visit"; a row
        // without " - " is kept whole.
        return rows(journey).stream().map(row -> row.replaceAll(" - .*", "")).collect(Collectors.toList());
    }
}
