package com.jaldevio.sdk.baselineapp.base;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the subject screens whose layout is bound to a view model. BaselineApplication shows the
 * subject auth screen over every one of them.
 */
public abstract class BaseSubjectActivityBinding<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivityBinding<B, VM> {

    public void initToolbar(String title, boolean showUp) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(showUp);
        }
    }

    /**
     * Pops every fragment added on the back stack; the pager's own pages stay.
     */
    public void clearAllFragments() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
