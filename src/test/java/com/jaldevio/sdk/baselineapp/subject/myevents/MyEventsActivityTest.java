package com.jaldevio.sdk.baselineapp.subject.myevents;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
        assertEquals(Arrays.asList("Study start", "Screening visit", "Diary training", "Visit 2", "Visit 3", "Visit 4", "Final visit"),
                rows(list).stream().map(row -> row.split(" \\| ")[0]).collect(java.util.stream.Collectors.toList()));
        assertEquals(View.GONE, events.get().findViewById(R.id.subject_list_empty).getVisibility());

        list.getChildAt(2).performClick();
        Intent intent = nextStarted();
        assertEquals("event-2", intent.getStringExtra("EVENT_CLICKED"));
        EventDetailsActivity details = open(EventDetailsActivity.class, intent).get();
        assertEquals("Diary training", ((TextView) details.findViewById(R.id.detail_name)).getText().toString());
        assertEquals("Training on the daily diaries.", ((TextView) details.findViewById(R.id.detail_content)).getText().toString());
    }
}
