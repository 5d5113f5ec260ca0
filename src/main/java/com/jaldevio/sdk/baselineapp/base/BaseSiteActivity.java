package com.jaldevio.sdk.baselineapp.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the site screens that set their own content view. BaselineApplication shows the site
 * auth screen over every one of them.
 */
public class BaseSiteActivity extends AppCompatActivity implements BaseNavigator {

    @Override
    public Activity getActivity() {
        return this;
    }
}
