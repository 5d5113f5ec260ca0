package com.jaldevio.sdk.baselineapp.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.jaldevio.sdk.core.CoreDataLayer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the view models. The screen or fragment that owns one calls the lifecycle methods from
 * its own lifecycle. Subscriptions handed to register() while resumed end at the next pause; those
 * made before the first resume (or while paused) live until onDestroyVM.
 */
public abstract class BaseViewModel<DL, N extends BaseNavigator> extends BaseObservable {

    /**
     * A call on the data layer that starts a subscription, e.g.
     * {@code register(dataLayer -> dataLayer.listenForMessages().subscribe(...))}.
     */
    public interface DataLayerCall<DL> {
        Disposable call(DL dataLayer);
    }

    private final Context context;
    private final N navigator;
    private DL dataLayer;
    private boolean ownsDataLayer;
    private boolean resumed;
    private final CompositeDisposable untilPause = new CompositeDisposable();
    private final CompositeDisposable untilDestroy = new CompositeDisposable();

    public BaseViewModel(Context context, N navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    public Context getContext() {
        return context;
    }

    public N getNavigator() {
        return navigator;
    }

    public DL getDataLayer() {
        return dataLayer;
    }

    protected void setDataLayer(DL dataLayer) {
        this.dataLayer = dataLayer;
    }

    protected abstract DL getDataLayerInstance(Context context, @Nullable Bundle savedInstanceState);

    /**
     * Creates the data layer, unless one was already handed in through setDataLayer.
     */
    public void onCreateVM(@Nullable Bundle savedInstanceState) {
        if (dataLayer == null) {
            DL instance = getDataLayerInstance(context, savedInstanceState);
            if (instance != null) {
                ownsDataLayer = true;
                setDataLayer(instance);
            }
        }
    }

    public void onCreateViewVM(@Nullable Bundle savedInstanceState) {
    }

    public void onResumeVM() {
        resumed = true;
    }

    public void onPauseVM() {
        resumed = false;
        untilPause.clear();
    }

    public void onDestroyVM() {
        untilPause.clear();
        untilDestroy.clear();
        // A data layer handed in by another screen part is left to its owner.
        if (ownsDataLayer && dataLayer instanceof CoreDataLayer) {
            ((CoreDataLayer) dataLayer).dispose();
        }
    }

    public void register(Disposable disposable) {
        if (resumed) {
            untilPause.add(disposable);
        } else {
            untilDestroy.add(disposable);
        }
    }

    public void register(DataLayerCall<DL> call) {
        register(call.call(dataLayer));
    }
}
