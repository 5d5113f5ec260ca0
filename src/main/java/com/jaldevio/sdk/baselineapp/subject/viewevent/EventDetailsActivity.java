/*
 * Subscribes to the single event whose id arrived in the EVENT_CLICKED extra. On the main thread,
 * each emission fills the name, the formatted timeline date and the description. The subscription
 * lasts from onCreate to onDestroy.
 */
package com.jaldevio.sdk.baselineapp.subject.viewevent;

import android.os.Bundle;
import android.widget.TextView;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseSubjectActivity;
import com.jaldevio.sdk.baselineapp.subject.home.SimpleRowAdapter;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Shows the event named by the "EVENT_CLICKED" extra.
 */
public class EventDetailsActivity extends BaseSubjectActivity {

    private Disposable eventDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_item_details);
        initToolbar(getString(R.string.home_event_details_title), true);

        // getStringExtra gives null when the extra is absent or was not put as a String;
        // MyEventsActivity puts event.Id under this key.
        eventDisposable = new SubjectDataLayer(this).listenForEvent(getIntent().getStringExtra("EVENT_CLICKED"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    ((TextView) findViewById(R.id.detail_name)).setText(event.Name);
                    ((TextView) findViewById(R.id.detail_date)).setText(SimpleRowAdapter.formatDate(event.TimelineDateTime));
                    ((TextView) findViewById(R.id.detail_content)).setText(event.Description);
                });
    }

    @Override
    protected void onDestroy() {
        eventDisposable.dispose();
        super.onDestroy();
    }
}
