/*
 * Fills a RadioGroup with one button per study language from the SubjectDataLayer stream and
 * checks the one whose code equals the code LocaleHelper has saved. Each emission rebuilds the
 * group. Tapping a button saves its code and restarts the app, so every screen is created again in
 * the new locale. The subscription lasts from onCreate to onDestroy.
 */
package com.jaldevio.sdk.baselineapp.subject.settings;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jaldevio.sdk.baselineapp.BaselineApplication;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseSubjectActivity;
import com.jaldevio.sdk.baselineapp.utils.LocaleHelper;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;
import com.jaldevio.sdk.db.model.Language;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Lets the subject choose the app's language among the study's languages. The choice is saved
 * through LocaleHelper and the app restarts in it.
 */
public class SettingsActivity extends BaseSubjectActivity {

    private Disposable languagesDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initToolbar(getString(R.string.home_settings_title), true);

        RadioGroup languageGroup = findViewById(R.id.settings_languages);
        languagesDisposable = new SubjectDataLayer(this).listenForStudyLanguages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(languages -> showLanguages(languageGroup, languages));
    }

    private void showLanguages(RadioGroup languageGroup, List<Language> languages) {
        // Cleared first so a later emission replaces the buttons instead of adding a second set.
        languageGroup.removeAllViews();
        String current = LocaleHelper.getLanguage(this);
        for (Language language : languages) {
            RadioButton button = new RadioButton(this);
            button.setText(language.Name);
            languageGroup.addView(button);
            // The match is exact string equality, so a saved "en-US" does not check a language
            // whose code is "en_US".
            button.setChecked(language.Code.equals(current));
            button.setOnClickListener(v -> {
                // The switch runs on click, not on a check change, so the setChecked call above
                // never restarts the app.
                LocaleHelper.setLocale(this, language.Code);
                BaselineApplication.restartApp(this);
            });
        }
    }

    @Override
    protected void onDestroy() {
        languagesDisposable.dispose();
        super.onDestroy();
    }
}
