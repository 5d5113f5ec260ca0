/*
 * Abstract binding for the home screen: it keeps a final reference to each bound view and the
 * model variable, and leaves storing and binding a HomeVM to the subclass that implements
 * setModel. The constructor only stores what it is handed; it finds no views and reads no model.
 * Because the fields are marked @NonNull, each view must exist in the layout the binding is built
 * from.
 */
package com.jaldevio.sdk.baselineapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaldevio.sdk.baselineapp.subject.home.HomeVM;

/**
 * Binding of layout activity_homescreen, variable "model" (HomeVM).
 */
public abstract class ActivityHomescreenBinding extends ViewDataBinding {
    /**
     * Like every view field here, final and assigned only in the constructor.
     */
    @NonNull
    public final RelativeLayout ClockContainer;
    @NonNull
    public final RelativeLayout TabContainer;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final NestedScrollView bottomSheet;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * Three TextClock views; a TextClock refreshes its own shown time from the system clock.
     */
    @NonNull
    public final TextClock date;
    @NonNull
    public final TextClock day;
    /**
     * Nine AppCompatImageView fields, drawerIcon through ivSendDataBtmRow.
     */
    @NonNull
    public final AppCompatImageView drawerIcon;
    @NonNull
    public final AppCompatImageView ivDetails;
    @NonNull
    public final AppCompatImageView ivDevices;
    @NonNull
    public final AppCompatImageView ivEvents;
    @NonNull
    public final AppCompatImageView ivLogout;
    @NonNull
    public final AppCompatImageView ivMessages;
    @NonNull
    public final AppCompatImageView ivQuestion;
    @NonNull
    public final AppCompatImageView ivSendData;
    @NonNull
    public final AppCompatImageView ivSendDataBtmRow;
    @NonNull
    public final RelativeLayout rlArcImage;
    /**
     * The tab row and the pager are separate fields; this class does nothing to connect them.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextClock time;
    @NonNull
    public final ViewPager vpMain;

    /**
     * Only a subclass can assign it; getModel returns whatever it holds, null until then.
     */
    @Nullable
    protected HomeVM mModel;

    /**
     * Views arrive in field-name order, capitalized names first (ClockContainer, TabContainer,
     * then appBar to vpMain). Since three parameters are TextClocks and nine are image views,
     * swapping two of the same type still compiles but binds the wrong view.
     */
    protected ActivityHomescreenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout ClockContainer, RelativeLayout TabContainer, AppBarLayout appBar, NestedScrollView bottomSheet,
            CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, TextClock date, TextClock day,
            AppCompatImageView drawerIcon, AppCompatImageView ivDetails, AppCompatImageView ivDevices,
            AppCompatImageView ivEvents, AppCompatImageView ivLogout, AppCompatImageView ivMessages,
            AppCompatImageView ivQuestion, AppCompatImageView ivSendData, AppCompatImageView ivSendDataBtmRow,
            RelativeLayout rlArcImage, TabLayout tabLayout, TextClock time, ViewPager vpMain) {
        // _localFieldCount tells the base class how many observable slots to reserve for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ClockContainer = ClockContainer;
        this.TabContainer = TabContainer;
        this.appBar = appBar;
        this.bottomSheet = bottomSheet;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.date = date;
        this.day = day;
        this.drawerIcon = drawerIcon;
        this.ivDetails = ivDetails;
        this.ivDevices = ivDevices;
        this.ivEvents = ivEvents;
        this.ivLogout = ivLogout;
        this.ivMessages = ivMessages;
        this.ivQuestion = ivQuestion;
        this.ivSendData = ivSendData;
        this.ivSendDataBtmRow = ivSendDataBtmRow;
        this.rlArcImage = rlArcImage;
        this.tabLayout = tabLayout;
        this.time = time;
        this.vpMain = vpMain;
    }

    /**
     * The subclass decides how the model is stored and when views are refreshed.
     */
    public abstract void setModel(@Nullable HomeVM model);

    @Nullable
    public HomeVM getModel() {
        return mModel;
    }
}
