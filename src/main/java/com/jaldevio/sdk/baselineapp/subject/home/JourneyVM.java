package com.jaldevio.sdk.baselineapp.subject.home;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldevio.sdk.baselineapp.base.BaseViewModel;
import com.jaldevio.sdk.baselineapp.utils.Analytics.AnalyticsEvent;
import com.jaldevio.sdk.baselineapp.utils.Analytics.AnalyticsHelper;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;
import com.jaldevio.sdk.db.model.Event;
import com.jaldevio.sdk.db.model.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;

/**
 * Drives the journey tab's list: onCreateVM builds the RecyclerView layout manager and
 * JourneyAdapter once, and onResumeVM subscribes to events and messages, rebuilding the matching
 * groups of adapter items whenever either stream emits. Each stream clears only its own display
 * types before re-adding, so an event update leaves message items in place and the reverse. Item
 * clicks come back through JourneyListController.clickedItem and go to the HomeNavigator, while
 * pull-to-refresh raises isRefreshing and asks the data layer to update both sources until a
 * response callback lowers it.
 */
public class JourneyVM extends BaseViewModel<SubjectDataLayer, HomeNavigator>
        implements JourneyListController {

    private LinearLayoutManager layoutManager;
    private JourneyAdapter journeyAdapter;
    public ObservableBoolean isRefreshing = new ObservableBoolean(false);

    public JourneyVM(Context context, HomeNavigator navigator) {
        super(context, navigator);
    }

    @Override
    public void onCreateVM(@Nullable Bundle savedInstanceState) {
        super.onCreateVM(savedInstanceState);
        // The getters return null until this runs, and onResumeVM's subscriptions write into
        // journeyAdapter, so creation has to precede resume.
        layoutManager = new LinearLayoutManager(getContext());
        journeyAdapter = new JourneyAdapter(getContext(), this);
    }

    /**
     * Data bindings
     */

    @Bindable
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Bindable
    public JourneyAdapter getJourneyAdapter() {
        return journeyAdapter;
    }

    @Override
    protected SubjectDataLayer getDataLayerInstance(Context context, Bundle arguments) {
        return new SubjectDataLayer(context);
    }

    /**
     * Journey List Callback
     */

    @Override
    public void clickedItem(int type, String id) {
        // Events and site visits both open event details and log the same analytics event. A
        // message opens the message. Any other type is ignored.
        switch (type) {

            case JourneyDisplayType.EVENT:
                AnalyticsHelper.getInstance(getContext()).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_JOURNEY_EVENT_CLICKED);
                getNavigator().eventItemClicked(id);
                break;
            case JourneyDisplayType.SITE_VISIT:
                AnalyticsHelper.getInstance(getContext()).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_JOURNEY_EVENT_CLICKED);
                getNavigator().eventItemClicked(id);
                break;

            case JourneyDisplayType.MESSAGE:
                AnalyticsHelper.getInstance(getContext()).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_JOURNEY_MESSAGE_CLICKED);
                getNavigator().messageItemClicked(id);
                break;
        }
    }

    public void onRefresh() {
        // The flag stays true until one of the response listeners registered in onResumeVM fires.
        isRefreshing.set(true);
        getDataLayer().updateEvents();
        getDataLayer().updateMessages();
    }

    @Override
    public void onResumeVM() {
        super.onResumeVM();

        register(dataLayer -> dataLayer.listenForEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    // All three event-derived types are cleared first so a repeated emission
                    // replaces the earlier items instead of duplicating them.
                    journeyAdapter.clearItems(JourneyDisplayType.QUESTIONNAIRE_SUBMITTED);
                    journeyAdapter.clearItems(JourneyDisplayType.SITE_VISIT);
                    journeyAdapter.clearItems(JourneyDisplayType.EVENT);
                    for (Event event : events) {
                        // Events not flagged IsVisibleOnExternalUI are skipped and never reach the
                        // list.
                        if (event.IsVisibleOnExternalUI) {

                                // Type 1 becomes a site visit or event according to IsSiteVisit,
                                // and any other Type is shown as a submitted questionnaire; e.g.
                                // Type 1 with IsSiteVisit false gives EVENT, Type 2 gives
                                // QUESTIONNAIRE_SUBMITTED.
                                int displayType = event.Type == 1 ? (event.IsSiteVisit ? JourneyDisplayType.SITE_VISIT : JourneyDisplayType.EVENT) : JourneyDisplayType.QUESTIONNAIRE_SUBMITTED;

                            journeyAdapter.add(JourneyItemViewModel
                                    .create(
                                            getContext(),
                                            event.Id,
                                            displayType,
                                            event.TimelineDateTime,
                                            event.Name
                                    ));
                        }
                    }
                    // Notified once after every add, so the list redraws a single time per
                    // emission.
                    journeyAdapter.notifyDataSetChanged();
                }));

        register(dataLayer -> dataLayer.listenForMessages()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(messages -> {
                // Every message is added with no visibility filter, and its SentTime is wrapped in
                // a Date to place it on the timeline.
                journeyAdapter.clearItems(JourneyDisplayType.MESSAGE);
                for (Message message : messages) {
                    journeyAdapter.add(JourneyItemViewModel
                            .create(
                                    getContext(),
                                    message.Id,
                                    JourneyDisplayType.MESSAGE,
                                    new Date(message.SentTime),
                                message.Name
                            ));
                }
                journeyAdapter.notifyDataSetChanged();
            }));

        // Whichever of the messages or events response arrives first clears the refreshing flag,
        // so the indicator can stop before the other source finishes.
        getDataLayer().listenForMessagesResponse(
                messagesResponses -> isRefreshing.set(false)
        );

        getDataLayer().listenForEventsResponse(
                eventsResponses -> isRefreshing.set(false)
        );

    }

}
