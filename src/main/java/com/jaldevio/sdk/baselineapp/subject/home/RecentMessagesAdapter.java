/*
 * Binds stored messages into simple rows and reports taps, by message id, to HomeNavigator.
 */
package com.jaldevio.sdk.baselineapp.subject.home;

import android.content.Context;

import com.jaldevio.sdk.db.model.Message;

import java.util.Date;

/**
 * Messages by name and sent time; a tap opens the message through the navigator.
 */
public class RecentMessagesAdapter extends SimpleRowAdapter<Message> {

    private final HomeNavigator navigator;

    public RecentMessagesAdapter(Context context, HomeNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    protected String getTitle(Message message) {
        return message.Name;
    }

    @Override
    protected String getSubtitle(Message message) {
        // The Date constructor reads SentTime as milliseconds since the epoch.
        return formatDate(new Date(message.SentTime));
    }

    @Override
    protected void onItemClicked(Message message) {
        // Subclasses such as the one in MessagesFragment override this to open the message
        // directly.
        navigator.messageItemClicked(message.Id);
    }
}
