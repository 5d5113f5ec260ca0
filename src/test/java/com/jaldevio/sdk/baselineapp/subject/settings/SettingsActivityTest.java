package com.jaldevio.sdk.baselineapp.subject.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jaldevio.sdk.baselineapp.InstanceActivity;
import com.jaldevio.sdk.baselineapp.subject.HomeTestBase;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.utils.LocaleHelper;

import org.junit.Test;

import java.util.ArrayList;

public class SettingsActivityTest extends HomeTestBase {

    @Test
    public void choosingALanguageSavesItAndRestartsTheApp() {
        ArrayList<View> menu = new ArrayList<>();
        openHome().getWindow().getDecorView().findViewsWithText(menu, "Settings", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        menu.get(0).performClick();
        SettingsActivity settings = follow(home, SettingsActivity.class).get();
        RadioGroup languages = settings.findViewById(R.id.settings_languages);
        assertEquals("English (United States) | Español (España)", texts(languages));
        assertFalse(((RadioButton) languages.getChildAt(1)).isChecked());

        languages.getChildAt(1).performClick();
        assertEquals("es-ES", LocaleHelper.getLanguage(app()));
        assertEquals("es-ES", LocaleHelper.onAttach(app()).getResources().getConfiguration().getLocales().get(0).toLanguageTag());
        Intent restart = nextStarted();
        assertEquals(InstanceActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
