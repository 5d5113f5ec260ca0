/*
 * A view model for the subject details screen. On creation it reads the app's version name and
 * formats it into a label. On each resume it hands several data-layer streams to register, and
 * these fill bindable fields: language, site code, subject name, study name, the send-data flag,
 * the filtered capture-point list and the last-sync summary. Every stream is observed on the main
 * thread before it touches a field, so the bound views change on the UI thread. The send button
 * only forwards to the navigator's onSyncData.
 */
package com.jaldevio.sdk.baselineapp.subject.mydetails;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.crashlytics.android.Crashlytics;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseViewModel;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;
import com.jaldevio.sdk.db.model.SubjectCapturePoint;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyDetailsFragmentVM extends BaseViewModel<SubjectDataLayer, DetailsNavigator> {

    public ObservableField<String> versionNumber = new ObservableField<>("");
    public ObservableField<String> lastSentTime = new ObservableField<>("");
    public ObservableField<String> languageName = new ObservableField<>("");
    public ObservableField<String> siteText = new ObservableField<>("");
    public ObservableField<String> siteID = new ObservableField<>("");
    public ObservableField<String> patientID = new ObservableField<>("");
    public ObservableField<String> studyName = new ObservableField<>("");

    /**
     * Built in the constructor from the same context, together with layoutManager, so both exist
     * before any binding reads them; its contents are replaced by the capture-point stream.
     */
    public SubjectCapturePointAdapter adapter;

    public LinearLayoutManager layoutManager;

    /**
     * Starts true, so sending is allowed until the pending-count stream first emits; after that it
     * is true only while the count is above zero.
     */
    public ObservableBoolean canSendData = new ObservableBoolean(true);
    public ObservableBoolean hasCapturePoints = new ObservableBoolean(false);

    public MyDetailsFragmentVM(Context context, DetailsNavigator navigator) {
        super(context, navigator);
        layoutManager = new LinearLayoutManager(context);
        adapter = new SubjectCapturePointAdapter(context);
    }

    @Override
    public void onCreateVM(@Nullable Bundle savedInstanceState) {
        super.onCreateVM(savedInstanceState);


        // If the package lookup fails, the exception is logged to Crashlytics and "Unknown" is
        // used instead, so the version label is still built.
        String versionName;
        try {
            versionName = getContext().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Crashlytics.logException(e);
            e.printStackTrace();
            versionName = "Unknown";
        }

        // The version name fills the format argument of the app-version string resource.
        versionNumber.set(getContext().getString(R.string.subject_details_app_version, versionName));

    }

    @Override
    protected SubjectDataLayer getDataLayerInstance(Context context, Bundle arguments) {
        return new SubjectDataLayer(context);
    }

    public void sendDataButtonPress(View v) {
        getNavigator().onSyncData();
    }

    @Override
    public void onResumeVM() {
        super.onResumeVM();
        // These subscriptions are registered in onResumeVM rather than onCreateVM, so they are set
        // up again on every resume. Each lambda gets the data layer from register and returns its
        // subscription.
        register(dataLayer -> dataLayer.getSubjectLanguage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(languageName -> {
                    this.languageName.set(languageName);
                }));

        register(dataLayer -> dataLayer.getSubjectSiteCode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(site -> {
                    this.siteID.set(site);
                }));

        register(dataLayer -> dataLayer.getSubjectName()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(name -> {
                    this.patientID.set(name);
                }));

        register(dataLayer -> dataLayer.getStudyName()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(study -> {
                    this.studyName.set(study);
                }));

        register(dataLayer -> dataLayer.listenForPendingSyncQuestionnaireCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pendingCount -> {
                    // Examples: a pending count of 0 disables sending, and a count of 3 enables
                    // it.
                    canSendData.set(pendingCount > 0);
                }));

        register(dataLayer -> dataLayer.listenForSubjectCapturePoints()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(histories -> {
                    // Capture points whose Data is null or empty are dropped before reaching the
                    // adapter. For example, three entries where one has empty Data give the
                    // adapter two.
                    List<SubjectCapturePoint> filteredHistories = new ArrayList<>();
                    for (SubjectCapturePoint history : histories) {
                        if(history.Data != null && !history.Data.isEmpty()){
                            filteredHistories.add(history);
                        }
                    }
                    adapter.processList(filteredHistories);
                }));

        register(dataLayer -> dataLayer.listenForLastSyncedQuestionnaireDate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    String lastSyncSummary;
                    // A time of 0 is treated as never synced and shows the no-data text instead of
                    // a date.
                    if (time == 0) {
                        lastSyncSummary = getContext().getString(R.string.subject_details_no_data);
                    } else {
                        // The stream's value is passed to Date(long), so it is read as
                        // milliseconds since the epoch.
                        Date lastSyncedDate = new Date(time);
                        // Day, abbreviated month name and four-digit year, separated by slashes,
                        // then 24-hour time. Month names follow the device locale.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MMM/yyyy HH:mm", Locale.getDefault());
                        lastSyncSummary = getContext().getString(R.string.subject_details_submission,simpleDateFormat.format(lastSyncedDate));
                    }
                    lastSentTime.set(lastSyncSummary);
                }));
    }
}
