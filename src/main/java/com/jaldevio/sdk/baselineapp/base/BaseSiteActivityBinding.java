package com.jaldevio.sdk.baselineapp.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.jaldevio.sdk.baselineapp.R;

/**
 * Base of the site screens whose layout is bound to a view model, with a loading indicator and an
 * error dialog. BaselineApplication shows the site auth screen over every one of them.
 */
public abstract class BaseSiteActivityBinding<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivityBinding<B, VM> {

    private Dialog loadingDialog;

    @Override
    protected void onDestroy() {
        onDataLoaded();
        super.onDestroy();
    }

    /**
     * Shows a spinner until onDataLoaded or showUIError; back dismisses it.
     */
    public void onDataLoading() {
        onDataLoaded();
        loadingDialog = new AlertDialog.Builder(this).setView(new ProgressBar(this)).create();
        loadingDialog.show();
    }

    public void onDataLoaded() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showUIError(int stringRes) {
        onDataLoaded();
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_alert_title)
                .setMessage(stringRes)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }
}
