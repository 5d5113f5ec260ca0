/*
 * Hosts the subject's home screen: a collapsing header whose clockContainer fades as it collapses,
 * a two-tab ViewPager of notification and journey pages, and a bottom sheet opened from a drawer
 * icon. onCreate finds the views, wires the sheet, header and page listeners, then attaches
 * HomeFragmentAdapter and sets the tab icons. HomeVM and the adapter get this activity as their
 * HomeNavigator, so list clicks, card-title clicks and bottom-bar buttons come back here and start
 * the matching activity, most after logging an analytics event. Each resume refreshes the view
 * model's day, date and unread count and schedules a repeating alarm.
 */
package com.jaldevio.sdk.baselineapp.subject.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.jaldevio.sdk.baselineapp.BaselineApplication;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseSubjectActivityBinding;
import com.jaldevio.sdk.baselineapp.config.ApplicationConfiguration;
import com.jaldevio.sdk.baselineapp.databinding.ActivityHomescreenBinding;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireActivity;
import com.jaldevio.sdk.baselineapp.subject.devices.DeviceListActivity;
import com.jaldevio.sdk.baselineapp.subject.messages.MessageDetailsActivity;
import com.jaldevio.sdk.baselineapp.subject.messages.MessagesActivity;
import com.jaldevio.sdk.baselineapp.subject.mydetails.MyDetailsActivity;
import com.jaldevio.sdk.baselineapp.subject.myevents.MyEventsActivity;
import com.jaldevio.sdk.baselineapp.subject.settings.SettingsActivity;
import com.jaldevio.sdk.baselineapp.subject.syncingdata.SyncingDataActivity;
import com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires.ViewQuestionnairesActivity;
import com.jaldevio.sdk.baselineapp.subject.viewevent.EventDetailsActivity;
import com.jaldevio.sdk.baselineapp.utils.AlarmScheduler;
import com.jaldevio.sdk.baselineapp.utils.Analytics.AnalyticsEvent;
import com.jaldevio.sdk.baselineapp.utils.Analytics.AnalyticsHelper;
import com.jaldevio.sdk.baselineapp.utils.SHIConstants;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

public class HomeActivity extends BaseSubjectActivityBinding<ActivityHomescreenBinding, HomeVM> implements HomeNavigator {

    /**
     * View references filled by findViews; they stay null until onCreate calls it, and every later
     * setup step reads them.
     */
    private NestedScrollView bottomSheet;
    private AppBarLayout appBarLayout;
    private TabLayout navigationTabs;
    private ViewPager contentViewPager;
    private CollapsingToolbarLayout collapsingToolbar;
    private RelativeLayout clockContainer;
    private boolean canToggle = true;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_homescreen;
    }

    @Override
    protected void setBinding(ActivityHomescreenBinding dataBinding, HomeVM viewModel) {
        dataBinding.setModel(viewModel);
    }

    @Override
    protected HomeVM instantiateViewModel() {
        // The application context avoids holding the activity as a context, while the activity
        // itself is passed as the navigator so the view model's click handlers land in the
        // HomeNavigator methods below.
        return new HomeVM(getApplicationContext(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initialiseViews and setContentViewPager both dereference fields that
        // findViews fills, so the lookups must run first.
        findViews();
        initialiseViews();
        setContentViewPager();
    }

    public void findViews() {
        navigationTabs = findViewById(R.id.tabLayout);
        bottomSheet = findViewById(R.id.bottom_sheet);
        contentViewPager = findViewById(R.id.vpMain);
        clockContainer = findViewById(R.id.ClockContainer);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        appBarLayout = findViewById(R.id.appBar);
    }

    public void initialiseViews() {

        // Linking before setContentViewPager attaches the adapter still yields tabs, because
        // TabLayout refills its tabs from the pager when an adapter is later set.
        if (navigationTabs != null)
            navigationTabs.setupWithViewPager(contentViewPager);

        final BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The collapsed sheet keeps a strip of home_arc_height pixels visible, and it starts
        // collapsed on every create.
        sheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.home_arc_height));
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Minimum toolbar height is 50dp converted to pixels plus the status bar, e.g. density 2
        // gives 100 px, plus a 48 px status bar makes 148 px.
        int collapsedHeight = dpToPx(50) + getStatusBarHeight();
        collapsingToolbar.setMinimumHeight(collapsedHeight);

        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset runs from 0 down to minus the total scroll range, so alpha falls from
            // 1 to 0 as the header collapses; e.g. range 300 and offset -150 give alpha 0.5.
            float alphaValue = 1.0f - Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange());
            clockContainer.setAlpha(alphaValue);
        });

        ImageView drawerIcon = findViewById(R.id.drawer_icon);
        // from() on the same sheet view returns the behavior configured above, so the click
        // handler acts on that peek height and state.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        drawerIcon.setOnClickListener(v -> {

            // Only the expanded state collapses; any other state, including dragging or settling,
            // expands the sheet, and each branch logs its matching open or close event.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                AnalyticsHelper.getInstance(HomeActivity.this).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_BOTTOMBAR_CLOSED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                AnalyticsHelper.getInstance(HomeActivity.this).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_BOTTOMBAR_OPENED);
            }

            if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_DRAGGING && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_SETTLING && !canToggle) {

            }

        });

        contentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are compared with HomeFragmentAdapter.State, so the logged event
                // follows whichever tab the adapter puts at that index.
                if (position == HomeFragmentAdapter.State.NOTIFICATIONS)
                    AnalyticsHelper.getInstance(getApplicationContext()).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_NOTIFICATION_CLICKED);
                else if (position == HomeFragmentAdapter.State.JOURNEY)
                    AnalyticsHelper.getInstance(getApplicationContext()).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_JOURNEY_CLICKED);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public int dpToPx(int dp) {
        // Multiplies by screen density and rounds to the nearest pixel, e.g. 50dp at density 2.75
        // gives 137.5, rounded to 138.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen, leaving the height at 0
        // instead of failing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rerun on every resume so the day, date and unread count are current after the screen was
        // paused.
        getViewModel().setDay();
        getViewModel().setDate();
        getViewModel().setToReadCount();
        // The alarm is scheduled again each time the activity resumes, always with the same
        // arguments and the SYMPTOM_ALERT key.
        AlarmScheduler.scheduleRepeatingAlarm(getApplicationContext(), 12, 0, 0, SHIConstants.SYMPTOM_ALERT, 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The base class's clearAllFragments runs on every pause.
        clearAllFragments();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    public void setContentViewPager() {
        // This activity serves as both the adapter's context for tab titles and its navigator.
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(this, this, getSupportFragmentManager());
        if (contentViewPager != null) {
            contentViewPager.setAdapter(adapter);
        }
        // Runs after setAdapter because the tabs only exist once the pager has an adapter to fill
        // them from.
        customiseTabs(navigationTabs);
    }

    public void customiseTabs(TabLayout tabs) {

        // Icons are set only when the tab count equals State.COUNT; with any other count the tabs
        // keep text titles alone.
        if (tabs.getTabCount() == HomeFragmentAdapter.State.COUNT) {
            tabs.getTabAt(HomeFragmentAdapter.State.NOTIFICATIONS).setIcon(R.drawable.home_tab_notification);
            tabs.getTabAt(HomeFragmentAdapter.State.JOURNEY).setIcon(R.drawable.home_tab_journey);
        }

    }

    /**
     * Handles the click events from the fragments
    **/

    @Override
    public void messageItemClicked(String messageId) {
        Intent intent = new Intent(this, MessageDetailsActivity.class);
        Bundle idBundle = new Bundle();
        // The message id travels under the key MESSAGE_ID, which MessageDetailsActivity has to
        // read with the same key.
        idBundle.putString("MESSAGE_ID", messageId);
        intent.putExtras(idBundle);
        startActivity(intent);
    }

    @Override
    public void journeyEventClicked(String id) {

    }

    @Override
    public void eventItemClicked(String eventId) {
        Intent intent = new Intent(this, EventDetailsActivity.class);
        // The event id is sent as the EVENT_CLICKED extra rather than in a separate bundle.
        intent.putExtra("EVENT_CLICKED", eventId);
        startActivity(intent);
    }

    @Override
    public void questionnaireItemClicked(String questionnaireId) {
        // Both overloads pass true and the configured review-screen flag, so they differ only in
        // how much questionnaire detail they forward.
        startActivity(QuestionnaireActivity.launchSubjectQuestionnaire(this, questionnaireId, true, ApplicationConfiguration.getShowQuestionnaireReviewScreen()));
    }

    @Override
    public void questionnaireItemClicked(String questionnaireAssignmentId, String questionnaireName, String dateAssigned, String eventName) {
        startActivity(QuestionnaireActivity.launchSubjectQuestionnaire(this, questionnaireAssignmentId, questionnaireName, dateAssigned, eventName, true, ApplicationConfiguration.getShowQuestionnaireReviewScreen()));
    }

    @Override
    public void onMessagesTitleClicked() {
        // Opens the messages list directly, without the analytics event that onMessages logs.
        startActivity(new Intent(this, MessagesActivity.class));
    }

    @Override
    public void onSiteVisitsTitleClicked() {
        // Delegating means a site-visits title click also logs the bottom-bar events analytics
        // event.
        onEvents();
    }

    @Override
    public void onQuestionnaireTitleClicked() {
        onQuestionnaires();
    }

    /**
     * Handles the events from the bottom bar
     */
    @Override
    public void onLockApp() {
        // The event is logged before locking, while this activity is still active.
        AnalyticsHelper.getInstance(this).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_BOTTOMBAR_LOCKAPP_CLICKED);
        BaselineApplication.lockSubject(this);
    }

    @Override
    public void onSyncData() {
        AnalyticsHelper.getInstance(this).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_BOTTOMBAR_SYNC_CLICKED);
        startActivity(new Intent(this, SyncingDataActivity.class));
    }

    @Override
    public void onDetails() {

        AnalyticsHelper.getInstance(this).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_BOTTOMBAR_MYDETAILS_CLICKED);


        startActivity(new Intent(this, MyDetailsActivity.class));
    }

    @Override
    public void onSettings() {
        // Logs the general settings event rather than a bottom-bar specific one.
        AnalyticsHelper.getInstance(this).logDateTimeEvent(AnalyticsEvent.SUBJECT_SETTINGS_CLICKED);
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void onEvents() {
        AnalyticsHelper.getInstance(this).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_BOTTOMBAR_EVENTS_CLICKED);
        startActivity(new Intent(this, MyEventsActivity.class));
    }

    @Override
    public void onMessages() {
        AnalyticsHelper.getInstance(this).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_BOTTOMBAR_MESSAGES_CLICKED);
        startActivity(new Intent(this, MessagesActivity.class));
    }

    @Override
    public void onDevices() {
        // The only bottom-bar action that starts its screen without logging an analytics event.
        startActivity(new Intent(this, DeviceListActivity.class));
    }

    @Override
    public void onQuestionnaires() {
        AnalyticsHelper.getInstance(this).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_BOTTOMBAR_QUESTIONNAIRE_CLICKED);
        startActivity(new Intent(this, ViewQuestionnairesActivity.class));
    }

}
