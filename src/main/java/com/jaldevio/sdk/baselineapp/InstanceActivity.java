package com.jaldevio.sdk.baselineapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.jaldevio.sdk.baselineapp.subject.home.HomeActivity;
import com.jaldevio.sdk.baselineapp.utils.StringLoaderUtil;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher, and the screen BaselineApplication.restartApp returns to. It loads the study from
 * the server and the study's translations, then opens the home screen, which the subject's PIN
 * screen covers.
 */
public class InstanceActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instance);

        SubjectDataLayer dataLayer = new SubjectDataLayer(getApplicationContext());
        // Translations of every language are loaded, so the one LocaleHelper applies is there.
        disposables.add(dataLayer.loadStudy()
                .andThen(Completable.defer(() -> StringLoaderUtil.INSTANCE.loadStrings(getApplicationContext(), null)
                        .take(1)
                        .ignoreElements()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openHome, error -> onLoadError(dataLayer, error)));
    }

    /**
     * Without the server the app still opens on the study stored before, if there is one.
     */
    private void onLoadError(SubjectDataLayer dataLayer, Throwable error) {
        Crashlytics.logException(error);
        if (dataLayer.getSubjectSync(2) != null) {
            openHome();
            return;
        }
        findViewById(R.id.instance_progress).setVisibility(View.GONE);
        TextView message = findViewById(R.id.instance_message);
        message.setText(R.string.instance_load_error);
    }

    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
