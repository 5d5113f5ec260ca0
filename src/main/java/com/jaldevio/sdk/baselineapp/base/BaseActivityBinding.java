package com.jaldevio.sdk.baselineapp.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the screens whose layout is bound to a view model. onCreate reads the arguments,
 * creates the view model, binds the layout to it and passes on the lifecycle.
 */
public abstract class BaseActivityBinding<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements BaseNavigator {

    protected B binding;
    private VM viewModel;

    protected abstract int getLayoutID();

    protected abstract void setBinding(B binding, VM viewModel);

    protected abstract VM instantiateViewModel();

    /**
     * Reads the intent extras before the view model is created.
     */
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
}
