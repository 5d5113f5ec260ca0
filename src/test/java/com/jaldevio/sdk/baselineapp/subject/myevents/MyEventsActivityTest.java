/*
 * Checks the My Events screen reached from Home: it lists the seven visible events in the order
 * shown, and tapping one opens its details with the event's name and description.
 */
package com.jaldevio.sdk.baselineapp.subject.myevents;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.subject.HomeTestBase;
import com.jaldevio.sdk.baselineapp.subject.viewevent.EventDetailsActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class MyEventsActivityTest extends HomeTestBase {

    @Test
    public void listsTheVisibleEventsAndOpensOne() {
        openHome().findViewById(R.id.ivEvents).performClick();
        ActivityController<MyEventsActivity> events = follow(home, MyEventsActivity.class);
        RecyclerView list = events.get().findViewById(R.id.subject_list);
        assertEquals(Arrays.asList("Study start", "Screening visit", "Diary training", "Visit 2", "Visit 3", "Visit 4",
                "Final visit"), titles(list));

        // Child 2 is "Diary training" in the order asserted above.
        list.getChildAt(2).performClick();
        EventDetailsActivity details = follow(events, EventDetailsActivity.class).get();
        assertEquals("Diary training", text(details, R.id.detail_name));
        assertEquals("Training on the daily diaries.", text(details, R.id.detail_content));
    }
}
