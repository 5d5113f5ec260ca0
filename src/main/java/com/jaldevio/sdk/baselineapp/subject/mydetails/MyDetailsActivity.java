/*
 * Builds the details screen around a MyDetailsFragmentVM that it creates itself and passes each
 * Activity lifecycle step to the matching VM hook. The VM's observable fields are bound one by one
 * to the text views, the capture-point list and the Send data button. The VM gets this activity as
 * its DetailsNavigator, and onSyncData answers it by opening SyncingDataActivity.
 */
package com.jaldevio.sdk.baselineapp.subject.mydetails;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseSubjectActivity;
import com.jaldevio.sdk.baselineapp.subject.home.ObservableViews;
import com.jaldevio.sdk.baselineapp.subject.syncingdata.SyncingDataActivity;

/**
 * Shows the subject's details from MyDetailsFragmentVM, which this screen drives directly:
 * version, language, site, subject, study, capture points, last submission and Send data.
 */
public class MyDetailsActivity extends BaseSubjectActivity implements DetailsNavigator {

    private MyDetailsFragmentVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The VM has to exist before onCreateVM and before any binding below reads its fields; it
        // receives this activity as both its context and its navigator.
        viewModel = new MyDetailsFragmentVM(this, this);
        viewModel.onCreateVM(savedInstanceState);
        setContentView(R.layout.activity_my_details);
        initToolbar(getString(R.string.home_details_title), true);
        // Runs after setContentView and before the bindings, in the same create-then-create-view
        // order a fragment would give the VM.
        viewModel.onCreateViewVM(savedInstanceState);

        ObservableViews.text(findViewById(R.id.details_version), viewModel.versionNumber);
        ObservableViews.text(findViewById(R.id.details_language), viewModel.languageName);
        ObservableViews.text(findViewById(R.id.details_site), viewModel.siteID);
        ObservableViews.text(findViewById(R.id.details_subject), viewModel.patientID);
        ObservableViews.text(findViewById(R.id.details_study), viewModel.studyName);
        ObservableViews.text(findViewById(R.id.details_last_submission), viewModel.lastSentTime);

        RecyclerView capturePoints = findViewById(R.id.details_capture_points);
        capturePoints.setLayoutManager(viewModel.layoutManager);
        capturePoints.setAdapter(viewModel.adapter);

        Button sendData = findViewById(R.id.details_send_data);
        sendData.setOnClickListener(viewModel::sendDataButtonPress);
        // The callback reads canSendData again when it fires, so the button takes the value
        // current at that change.
        ObservableViews.onChange(viewModel.canSendData, () -> sendData.setEnabled(viewModel.canSendData.get()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResumeVM();
    }

    @Override
    protected void onPause() {
        // Pause and destroy reach the VM before the activity's own super call, the reverse of
        // create and resume, where super runs first.
        viewModel.onPauseVM();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        viewModel.onDestroyVM();
        super.onDestroy();
    }

    @Override
    public void onSyncData() {
        startActivity(new Intent(this, SyncingDataActivity.class));
    }
}
