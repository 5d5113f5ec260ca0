/*
 * Checks Home's header, badges, tabs and bottom menu sheet, and that each menu item starts its own
 * screen. The first test syncs the system clock and marks the window visible so that the date
 * header and the views depending on visibility behave as on a device. It then saves a pending
 * session to watch the Send data slot appear. The second test taps every menu item in turn, then
 * brings Home back from the background to check that both tabs still hold their content.
 */
package com.jaldevio.sdk.baselineapp.subject.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.jaldevio.sdk.baselineapp.R;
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
import java.util.Date;

public class HomeActivityTest extends HomeTestBase {

    @Test
    public void homeShowsDateBadgesTabsAndMenuSheet() {
        // The host's clock starts in 1970 and never shows the window: do both as a device does.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        HomeActivity screen = openHome();
        // dispatchAppVisibility is a hidden ViewRootImpl method, so it is reached by reflection;
        // calling it with true marks the window as visible to the app.
        ReflectionHelpers.callInstanceMethod(screen.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        idle();
        // "EEEE" gives the full day name, for example "Tuesday", and "d MMMM yyyy" below gives,
        // for example, "5 March 2024"; both are formatted from the same clock set above.
        assertEquals(new SimpleDateFormat("EEEE").format(new Date()), text(screen, R.id.day));
        assertEquals(new SimpleDateFormat("d MMMM yyyy").format(new Date()), text(screen, R.id.date));

        // Two seed messages are unread; nothing to send leaves the Send data slot empty; no devices row.
        assertEquals("2", badge(screen, R.id.ivMessages).getText().toString());
        assertEquals(View.VISIBLE, badge(screen, R.id.ivMessages).getVisibility());
        // Two getParent steps reach the slot that holds the Send data icon and its badge;
        // INVISIBLE keeps the slot's space while it is empty, whereas the devices row below is
        // GONE.
        View sendData = (View) screen.findViewById(R.id.ivSendData).getParent().getParent();
        assertEquals(View.INVISIBLE, sendData.getVisibility());
        assertEquals(View.GONE, ((View) screen.findViewById(R.id.ivDevices).getParent()).getVisibility());
        // One pending session is enough to show the slot, with the badge counting "1".
        savePendingSession();
        assertEquals(View.VISIBLE, sendData.getVisibility());
        assertEquals("1", badge(screen, R.id.ivSendData).getText().toString());

        // Both tabs survived the PIN screen, each with its page and icon.
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals("Notifications", tabs.getTabAt(0).getText().toString());
        assertEquals("Journey", tabs.getTabAt(1).getText().toString());
        assertNotNull(tabs.getTabAt(0).getIcon());
        assertNotNull(tabs.getTabAt(1).getIcon());
        // A child count of two means both tab pages are attached to the pager.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.vpMain)).getChildCount());
        assertNotNull(screen.findViewById(R.id.journey_list));

        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(screen.findViewById(R.id.bottom_sheet));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        screen.findViewById(R.id.drawer_icon).performClick();
        // One second of looper time lets the sheet's animation settle before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        screen.findViewById(R.id.drawer_icon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        HomeActivity screen = openHome();
        clickSettings(screen);
        started(SettingsActivity.class);
        // items and screens are parallel arrays: tapping items[i] must start screens[i], so the
        // logout item leads to the PIN screen.
        int[] items = {R.id.ivQuestion, R.id.ivMessages, R.id.ivEvents, R.id.ivDetails, R.id.ivSendData, R.id.ivLogout};
        Class<?>[] screens = {ViewQuestionnairesActivity.class, MessagesActivity.class, MyEventsActivity.class,
                MyDetailsActivity.class, SyncingDataActivity.class, SubjectAuthActivity.class};
        for (int i = 0; i < items.length; i++) {
            screen.findViewById(items[i]).performClick();
            started(screens[i]);
        }
        // Back from another screen, both tabs still show.
        home.pause().stop();
        home.restart().resume();
        idle();
        // The three questionnaires are listed again after the restart.
        assertEquals(3, rows(screen.findViewById(R.id.home_questionnaire_list)).size());
        assertNotNull(screen.findViewById(R.id.journey_list));
    }
}
