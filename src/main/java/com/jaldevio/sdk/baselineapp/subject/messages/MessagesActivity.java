/*
 * Sets up the messages screen and its toolbar and adds MessagesFragment into MessagesContainer.
 */
package com.jaldevio.sdk.baselineapp.subject.messages;

import android.os.Bundle;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseSubjectActivity;

/**
 * Hosts the list of all the subject's messages.
 */
public class MessagesActivity extends BaseSubjectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        initToolbar(getString(R.string.home_messages_title), true);
        // After a recreation the fragment manager restores the fragment on its own, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.MessagesContainer, new MessagesFragment(), MessagesFragment.class.getSimpleName());
        }
    }
}
