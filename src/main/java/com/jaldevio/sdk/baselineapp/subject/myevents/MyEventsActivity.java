/*
 * Lists the subject's visible events only while the screen is resumed. Each onResume subscribes to
 * the SubjectDataLayer event stream on the main thread, filters every emission, hands the result
 * to an UpComingVisitsAdapter and toggles the empty text; onPause drops the subscription. A tapped
 * row opens EventDetailsActivity with the event's Id under EVENT_CLICKED, the extra that activity
 * reads.
 */
package com.jaldevio.sdk.baselineapp.subject.myevents;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseSubjectActivity;
import com.jaldevio.sdk.baselineapp.subject.home.UpComingVisitsAdapter;
import com.jaldevio.sdk.baselineapp.subject.viewevent.EventDetailsActivity;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;
import com.jaldevio.sdk.db.model.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The subject's events and site visits (events of type 1); a tap opens the event's details.
 */
public class MyEventsActivity extends BaseSubjectActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private UpComingVisitsAdapter adapter;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_list);
        initToolbar(getString(R.string.home_events_title), true);

        // Subclassed in place so the tap handler can start an activity from this screen.
        adapter = new UpComingVisitsAdapter(this, null) {
            @Override
            protected void onItemClicked(Event event) {
                Intent intent = new Intent(MyEventsActivity.this, EventDetailsActivity.class);
                intent.putExtra("EVENT_CLICKED", event.Id);
                startActivity(intent);
            }
        };
        RecyclerView list = findViewById(R.id.subject_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        emptyText = findViewById(R.id.subject_list_empty);
        emptyText.setText(R.string.home_no_events);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribed here and cleared in onPause, so the list stops updating while the screen is
        // in the background and subscribes afresh on each return.
        disposables.add(new SubjectDataLayer(this).listenForEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    List<Event> shown = new ArrayList<>();
                    for (Event event : events) {
                        // Both conditions must hold: a Type 1 event with IsVisibleOnExternalUI
                        // false is left out, and so is a visible event of any other type.
                        if (event.Type == 1 && event.IsVisibleOnExternalUI) {
                            shown.add(event);
                        }
                    }
                    adapter.processList(shown);
                    // Follows the filtered list, so the empty text shows even when the stream
                    // emitted events and none of them passed the filter.
                    emptyText.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
                }));
    }

    @Override
    protected void onPause() {
        // clear, not dispose, because a disposed CompositeDisposable would dispose any later add
        // at once, and the next onResume adds to this same one.
        disposables.clear();
        super.onPause();
    }
}
