/*
 * Supplies the home ViewPager with two pages, notifications at position 0 and journey at position
 * 1, plus the tab title for each. The nested State constants fix those positions and the page
 * count, and HomeActivity reuses them for tab icons and page-selection analytics.
 */
package com.jaldevio.sdk.baselineapp.subject.home;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jaldevio.sdk.baselineapp.R;

public class HomeFragmentAdapter extends FragmentStatePagerAdapter {
    private HomeNavigator mNavigator;
    private Context mContext;

    public static final int WHICH = 0;

    public class State {
        public static final int NOTIFICATIONS = 0;
        public static final int JOURNEY = 1;
        public static final int COUNT = 2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case State.NOTIFICATIONS:
                // Case labels use State so page order, titles and HomeActivity's icon and
                // analytics checks all follow the same constants.
                return NotificationFragment.getInstance();
            case State.JOURNEY:
                return JourneyFragment.getInstance();
            // ViewPager only asks for positions below getCount, so this empty Fragment fallback is
            // not reached while getCount returns COUNT.
            default:
                return new Fragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case State.NOTIFICATIONS:
                return mContext.getString(R.string.subject_home_notifications_title);
            case State.JOURNEY:
                return mContext.getString(R.string.Journey);
            default:
                return "";
        }
    }

    @Override
    public int getCount() {
        return State.COUNT;
    }

    public HomeFragmentAdapter(Context context, HomeNavigator navigator, FragmentManager fm) {
        super(fm);
        mNavigator = navigator;
        mContext = context;
    }
}
