package com.jaldevio.sdk.baselineapp.subject.home;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Keeps plain views in step with the observable fields of a view model: the action runs at once
 * and again, on the main thread, each time the field changes.
 */
public final class ObservableViews {

    private ObservableViews() {
    }

    public static void onChange(Observable field, Runnable action) {
        action.run();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    action.run();
                } else {
                    mainHandler.post(action);
                }
            }
        });
    }

    public static void text(TextView view, ObservableField<String> field) {
        onChange(field, () -> view.setText(field.get()));
    }

    public static void visible(View view, ObservableBoolean field, boolean visibleWhen) {
        onChange(field, () -> view.setVisibility(field.get() == visibleWhen ? View.VISIBLE : View.GONE));
    }
}
