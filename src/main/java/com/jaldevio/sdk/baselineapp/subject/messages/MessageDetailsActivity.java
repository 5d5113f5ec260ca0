/*
 * Loads the message from the data layer and fills the name, date and content views on every
 * emission of listenForMessage. The subscription is disposed when the activity is destroyed.
 */
package com.jaldevio.sdk.baselineapp.subject.messages;

import android.os.Bundle;
import android.widget.TextView;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseSubjectActivity;
import com.jaldevio.sdk.baselineapp.subject.home.SimpleRowAdapter;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Date;

/**
 * Shows the message named by the "MESSAGE_ID" extra and marks it read.
 */
public class MessageDetailsActivity extends BaseSubjectActivity {

    private Disposable messageDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_item_details);
        initToolbar(getString(R.string.home_message_details_title), true);

        // The key must match the one MessagesFragment puts into the intent.
        String messageId = getIntent().getStringExtra("MESSAGE_ID");
        SubjectDataLayer dataLayer = new SubjectDataLayer(this);
        // Each emission rewrites all three views on the main thread; SentTime is read as epoch
        // milliseconds.
        messageDisposable = dataLayer.listenForMessage(messageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    ((TextView) findViewById(R.id.detail_name)).setText(message.Name);
                    ((TextView) findViewById(R.id.detail_date)).setText(SimpleRowAdapter.formatDate(new Date(message.SentTime)));
                    ((TextView) findViewById(R.id.detail_content)).setText(message.Content);
                });
        // Reading the message drops it from the unread count on the home screen.
        dataLayer.markMessageRead(messageId);
    }

    @Override
    protected void onDestroy() {
        // Ends the subscription, so no emission reaches the views after the activity is gone.
        messageDisposable.dispose();
        super.onDestroy();
    }
}
