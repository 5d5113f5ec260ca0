package com.jaldevio.sdk.baselineapp.subject.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jaldevio.sdk.baselineapp.BR;
import com.jaldevio.sdk.baselineapp.base.BaseViewModel;
import com.jaldevio.sdk.baselineapp.config.ApplicationConfiguration;
import com.jaldevio.sdk.baselineapp.utils.SHIUtilsKt;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;
import com.jaldevio.sdk.core.util.TimeUtil;
import com.jaldevio.sdk.db.model.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;

/**
 * Holds the home screen's bound state: the current day name and date, the number of questionnaires
 * waiting to sync, the unread message count and whether the devices section shows. HomeActivity
 * calls setDay, setDate and setToReadCount on each resume, while onResumeVM subscribes to the data
 * layer for sync counts, messages and capture points, moving results to the main thread before
 * updating fields and notifying the binding. Layout click handlers forward straight to the
 * HomeNavigator, which HomeActivity implements.
 */
public class HomeVM extends BaseViewModel<SubjectDataLayer, HomeNavigator>{

    public ObservableField<String> currentDay = new ObservableField<>("");
    public ObservableField<String> currentDate = new ObservableField<>("");
    public ObservableInt syncItems = new ObservableInt(0);
    public ObservableField<Boolean> deviceSectionEnabled = new ObservableField<>(false);
    /**
     * Read by the layout only through getToReadCount, which the binding re-reads when
     * BR.toReadCount is notified.
     */
    private ObservableInt toReadCount = new ObservableInt(0);

    public HomeVM(Context context, HomeNavigator navigator) {
        super(context, navigator);
    }

    @Override
    public void onCreateViewVM(@Nullable Bundle savedInstanceState) {
        super.onCreateViewVM(savedInstanceState);
    }

    /**
     * Data bindings
     */

    @Bindable
    public String getSyncItems() {
        // Converted to text for the binding, e.g. a pending count of 3 shows as the string 3.
        return String.valueOf(syncItems.get());
    }

    @Bindable
    public String getToReadCount() {
        return String.valueOf(toReadCount.get());
    }

    @Override
    protected SubjectDataLayer getDataLayerInstance(Context context, Bundle bundle) {
        return new SubjectDataLayer(context);
    }

    /**
     * On click methods
     */

    public void onClickQuestionnaires(View view) {
        getNavigator().onQuestionnaires();
    }

    public void onClickMessages(View view) {
        getNavigator().onMessages();
    }

    public void onClickDevices(View view) {
        getNavigator().onDevices();
    }

    public void onClickEvents(View view) {
        getNavigator().onEvents();
    }

    public void onClickSettings(View view) {
        getNavigator().onSettings();
    }

    public void onClickDetails(View view) {
        getNavigator().onDetails();
    }

    public void onClickSendData(View view) {
        getNavigator().onSyncData();
    }

    public void onClickLockApp(View view) {
        getNavigator().onLockApp();
    }

    public void setDate(){
        // Formats today as day number, full month name and four-digit year, then upper-cases the
        // result so the month name appears in capitals.
        currentDate.set(TimeUtil.convertDateToStringFormat("d MMMM yyyy", new Date()).toUpperCase());
    }

    public void setDay(){
        // The pattern EEEE yields the full weekday name.
        currentDay.set(TimeUtil.convertDateToStringFormat("EEEE", new Date()));
    }

    public void setToReadCount() {
        register(dataLayer -> dataLayer
        .listenForMessages(false)
        .subscribe(messages -> {

            // Counts messages whose IsRead is false, e.g. five messages with two read leave a
            // count of 3; an empty list gives 0.
            int toReadCount = 0;
            for (Message m : messages) {
                if (!m.IsRead) {
                    toReadCount++;
                }
            }

            this.toReadCount.set(toReadCount);
    }));
    }

    @Override
    public void onResumeVM() {
        super.onResumeVM();

        // Re-read from configuration on each resume rather than cached from creation.
        deviceSectionEnabled.set(ApplicationConfiguration.getShowDevicesSection());

        register(dataLayer -> dataLayer.listenForPendingSyncQuestionnaireCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    syncItems.set(value);
                    // getSyncItems derives a string from syncItems, so the binding only re-reads
                    // it once BR.syncItems is notified.
                    notifyPropertyChanged(BR.syncItems);
                }));

        // Same unread count as setToReadCount, but delivered on the main thread and followed by a
        // BR.toReadCount notification so the bound text changes.
        register(dataLayer -> dataLayer.listenForMessages(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    int toReadCount = 0;
                    for (Message m : messages) {
                        if (!m.IsRead) {
                            toReadCount++;
                        }
                    }
                    this.toReadCount.set(toReadCount);
                    notifyPropertyChanged(BR.toReadCount);
                }));

        register(dataLayer -> dataLayer.listenForSubjectCapturePoints()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scheduledCapturePoints -> SHIUtilsKt.setupReminderTiming(scheduledCapturePoints)));

    }
}
