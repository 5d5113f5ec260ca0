package com.jaldevio.sdk.baselineapp.base;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the subject screens that set their own content view. BaselineApplication shows the
 * subject auth screen over every one of them.
 */
public class BaseSubjectActivity extends AppCompatActivity implements BaseNavigator {

    @Override
    public Activity getActivity() {
        return this;
    }

    public void initToolbar(String title, boolean showUp) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(showUp);
        }
    }

    /**
     * Puts the fragment in the container; one restored after a rotation is replaced, not stacked.
     */
    public void addFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }

    /**
     * The up arrow closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
