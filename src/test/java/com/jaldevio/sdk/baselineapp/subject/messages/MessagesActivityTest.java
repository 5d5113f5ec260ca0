/*
 * Checks the Messages screen from Home: its list order, and that opening an unread message shows
 * its name and content. Coming back through the list to Home then lowers the unread badge from "2"
 * to "1".
 */
package com.jaldevio.sdk.baselineapp.subject.messages;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.subject.HomeTestBase;
import com.jaldevio.sdk.baselineapp.subject.home.HomeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class MessagesActivityTest extends HomeTestBase {

    @Test
    public void readingAnUnreadMessageLowersTheBadge() {
        HomeActivity screen = openHome();
        // The badge view is kept from before the navigation, so the last check reads the same view
        // after Home resumes.
        TextView unread = badge(screen, R.id.ivMessages);
        assertEquals("2", unread.getText().toString());
        screen.findViewById(R.id.ivMessages).performClick();
        ActivityController<MessagesActivity> messages = follow(home, MessagesActivity.class);
        RecyclerView list = messages.get().findViewById(R.id.subject_list);
        assertEquals(Arrays.asList("Thank you", "Visit reminder", "Diary tips", "Welcome"), titles(list));

        // Child 1 is "Visit reminder", one of the two unread messages, which is why reading it
        // lowers the count.
        list.getChildAt(1).performClick();
        ActivityController<MessageDetailsActivity> details = follow(messages, MessageDetailsActivity.class);
        assertEquals("Visit reminder", text(details.get(), R.id.detail_name));
        assertEquals("Your next clinic visit is in a few days.", text(details.get(), R.id.detail_content));
        // Each screen is backed out in order, details first, so Home resumes last and refreshes
        // the badge.
        back(details, messages);
        back(messages, home);
        assertEquals("1", unread.getText().toString());
    }
}
