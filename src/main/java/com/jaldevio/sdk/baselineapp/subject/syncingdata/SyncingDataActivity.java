/*
 * Starts sending the pending questionnaire sessions as soon as the screen is created. When the
 * call completes or fails, on the main thread, it hides the progress view and shows a done or a
 * failed message. Disposing in onDestroy keeps the result from reaching a destroyed screen.
 */
package com.jaldevio.sdk.baselineapp.subject.syncingdata;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseSubjectActivity;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Sends the pending questionnaire sessions to the server, showing progress and then whether
 * they were sent or the server could not be reached.
 */
public class SyncingDataActivity extends BaseSubjectActivity {

    private Disposable syncDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syncing_data);
        initToolbar(getString(R.string.home_sync_title), true);

        // Started from onCreate, so every creation of this activity, such as one after a rotation,
        // starts the send again.
        syncDisposable = new SubjectDataLayer(this).syncPendingQuestionnaires()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> showResult(R.string.home_sync_done),
                        error -> showResult(R.string.home_sync_failed));
    }

    /**
     * Shared by both outcomes: any error, not only a server that cannot be reached, shows the
     * failed text.
     */
    private void showResult(int text) {
        findViewById(R.id.sync_progress).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.sync_result)).setText(text);
    }

    @Override
    protected void onDestroy() {
        syncDisposable.dispose();
        super.onDestroy();
    }
}
