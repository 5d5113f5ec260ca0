package com.jaldevio.sdk.baselineapp.subject.home;

import android.content.Context;

import com.jaldevio.sdk.db.model.Event;

/**
 * Events and site visits by name and date; a tap opens the event through the navigator.
 */
public class UpComingVisitsAdapter extends SimpleRowAdapter<Event> {

    private final HomeNavigator navigator;

    public UpComingVisitsAdapter(Context context, HomeNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    protected String getTitle(Event event) {
        return event.Name;
    }

    @Override
    protected String getSubtitle(Event event) {
        return formatDate(event.TimelineDateTime);
    }

    @Override
    protected void onItemClicked(Event event) {
        navigator.eventItemClicked(event.Id);
    }
}
