package com.jaldevio.sdk.baselineapp.subject.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireActivity;
import com.jaldevio.sdk.baselineapp.subject.HomeTestBase;
import com.jaldevio.sdk.baselineapp.subject.SubjectAuthActivity;
import com.jaldevio.sdk.baselineapp.subject.messages.MessagesActivity;
import com.jaldevio.sdk.baselineapp.subject.mydetails.MyDetailsActivity;
import com.jaldevio.sdk.baselineapp.subject.myevents.MyEventsActivity;
import com.jaldevio.sdk.baselineapp.subject.settings.SettingsActivity;
import com.jaldevio.sdk.baselineapp.subject.syncingdata.SyncingDataActivity;
import com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires.ViewQuestionnairesActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HomeActivityTest extends HomeTestBase {

    @Test
    public void homeShowsDateBadgesTabsAndMenuSheet() {
        // The host's framework clock starts in 1970: set it to now, and show the window as the
        // window manager does, so the header clocks tick.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        HomeActivity screen = openHome();
        ReflectionHelpers.callInstanceMethod(screen.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        idle();
        Date now = new Date();
        assertEquals(new SimpleDateFormat("EEEE", Locale.getDefault()).format(now), text(screen, R.id.day));
        assertEquals(new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(now), text(screen, R.id.date));

        // Two of the four seed messages are unread; nothing waits to be sent, so the Send data
        // slot keeps its place empty; the devices row is off by configuration.
        TextView unread = badge(screen, R.id.ivMessages);
        assertEquals("2", unread.getText().toString());
        assertEquals(View.VISIBLE, unread.getVisibility());
        View sendData = (View) screen.findViewById(R.id.ivSendData).getParent().getParent();
        assertEquals(View.INVISIBLE, sendData.getVisibility());
        assertEquals(View.GONE, ((View) screen.findViewById(R.id.ivDevices).getParent()).getVisibility());
        saveSession("q-dosing", "4482df64-2eb1-4750-a0be-c224ce4018d2", 1, System.currentTimeMillis(), 0, "1");
        assertEquals(View.VISIBLE, sendData.getVisibility());
        assertEquals("1", badge(screen, R.id.ivSendData).getText().toString());

        // Both tabs survived the PIN screen, each with its page and icon.
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Notifications", tabs.getTabAt(0).getText().toString());
        assertEquals("Journey", tabs.getTabAt(1).getText().toString());
        assertNotNull(tabs.getTabAt(0).getIcon());
        assertNotNull(tabs.getTabAt(1).getIcon());
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.vpMain)).getChildCount());
        assertNotNull(screen.findViewById(R.id.home_questionnaire_list));
        assertNotNull(screen.findViewById(R.id.journey_list));

        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(screen.findViewById(R.id.bottom_sheet));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        screen.findViewById(R.id.drawer_icon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        screen.findViewById(R.id.drawer_icon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        HomeActivity screen = openHome();
        ArrayList<View> settings = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(settings, "Settings", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        settings.get(0).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        int[] items = {R.id.ivQuestion, R.id.ivMessages, R.id.ivEvents, R.id.ivDetails, R.id.ivSendData, R.id.ivLogout};
        Class<?>[] screens = {ViewQuestionnairesActivity.class, MessagesActivity.class, MyEventsActivity.class,
                MyDetailsActivity.class, SyncingDataActivity.class, SubjectAuthActivity.class};
        for (int i = 0; i < items.length; i++) {
            screen.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // A questionnaire screen comes back to Home with both tabs still there.
        home.pause().stop();
        home.restart().resume();
        idle();
        assertEquals(3, rows(screen.findViewById(R.id.home_questionnaire_list)).size());
        assertNotNull(screen.findViewById(R.id.journey_list));
    }

    private static String text(HomeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The count shown over a menu icon. */
    private static TextView badge(HomeActivity screen, int icon) {
        return (TextView) ((ViewGroup) screen.findViewById(icon).getParent()).getChildAt(1);
    }
}
