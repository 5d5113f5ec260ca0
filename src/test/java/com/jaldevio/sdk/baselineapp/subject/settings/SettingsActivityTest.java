/*
 * Checks Settings reached from Home's menu: it offers two languages with Spanish unchecked.
 * Tapping Spanish saves "es-ES" for later contexts and restarts the app through InstanceActivity
 * with only the clear-top flag.
 */
package com.jaldevio.sdk.baselineapp.subject.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jaldevio.sdk.baselineapp.InstanceActivity;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.subject.HomeTestBase;
import com.jaldevio.sdk.baselineapp.utils.LocaleHelper;

import org.junit.Test;

public class SettingsActivityTest extends HomeTestBase {

    @Test
    public void choosingALanguageSavesItAndRestartsTheApp() {
        clickSettings(openHome());
        RadioGroup languages = follow(home, SettingsActivity.class).get().findViewById(R.id.settings_languages);
        // texts joins the radio buttons' labels with " | ", in the group's child order.
        assertEquals("English (United States) | Español (España)", texts(languages));
        assertFalse(((RadioButton) languages.getChildAt(1)).isChecked());

        languages.getChildAt(1).performClick();
        // LocaleHelper.onAttach returns a context with the saved language, so its first locale
        // shows that the choice was stored.
        assertEquals("es-ES", LocaleHelper.onAttach(app()).getResources().getConfiguration().getLocales().get(0).toLanguageTag());
        // The flags must equal FLAG_ACTIVITY_CLEAR_TOP exactly; any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started(InstanceActivity.class).getFlags());
    }
}
