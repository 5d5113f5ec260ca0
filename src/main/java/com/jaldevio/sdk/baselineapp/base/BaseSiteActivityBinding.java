package com.jaldevio.sdk.baselineapp.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldevio.sdk.baselineapp.R;

/**
 * Base of the site screens whose layout is bound to a view model, with the same lifecycle as
 * BaseSubjectActivityBinding, a loading indicator and an error dialog. BaselineApplication shows
 * the site auth screen over every one of them.
 */
public abstract class BaseSiteActivityBinding<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements BaseNavigator {

    protected B binding;
    private VM viewModel;
    private Dialog loadingDialog;

    protected abstract int getLayoutID();

    protected abstract void setBinding(B binding, VM viewModel);

    protected abstract VM instantiateViewModel();

    protected void getArguments() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        viewModel = instantiateViewModel();
        viewModel.onCreateVM(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutID());
        setBinding(binding, viewModel);
        viewModel.onCreateViewVM(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResumeVM();
    }

    @Override
    protected void onPause() {
        viewModel.onPauseVM();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        onDataLoaded();
        viewModel.onDestroyVM();
        super.onDestroy();
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public Activity getActivity() {
        return this;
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
