package com.jaldevio.sdk.baselineapp.subject.home;

import android.content.Context;

/**
 * The journey timeline, newest first. JourneyVM replaces the items of one display type at a time
 * and then notifies the whole list.
 */
public class JourneyAdapter extends SimpleRowAdapter<JourneyItemViewModel> {

    private final JourneyListController controller;

    public JourneyAdapter(Context context, JourneyListController controller) {
        this.controller = controller;
    }

    public void clearItems(int displayType) {
        items.removeIf(item -> item.getDisplayType() == displayType);
    }

    /**
     * Inserts the item before the first one that is older, so the list stays ordered by date.
     */
    public void add(JourneyItemViewModel item) {
        int position = 0;
        while (position < items.size() && time(items.get(position)) >= time(item)) {
            position++;
        }
        items.add(position, item);
    }

    private static long time(JourneyItemViewModel item) {
        return item.getDate() == null ? 0 : item.getDate().getTime();
    }

    @Override
    protected String getTitle(JourneyItemViewModel item) {
        return item.getName();
    }

    @Override
    protected String getSubtitle(JourneyItemViewModel item) {
        return item.getTypeName() + " - " + formatDate(item.getDate());
    }

    @Override
    protected void onItemClicked(JourneyItemViewModel item) {
        controller.clickedItem(item.getDisplayType(), item.getId());
    }
}
