/*
 * Checks that study translations loaded when InstanceActivity opens take the place of app strings
 * in their own language. A string with no translation, or a language with none loaded, falls back
 * to the app's resources.
 */
package com.jaldevio.sdk.baselineapp.utils.dynamicString;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Configuration;

import com.jaldevio.sdk.baselineapp.AppTestBase;
import com.jaldevio.sdk.baselineapp.InstanceActivity;
import com.jaldevio.sdk.baselineapp.R;

import org.junit.Test;

import java.util.Collections;
import java.util.Locale;

public class DynamicStringTest extends AppTestBase {

    /**
     * Copies the app's configuration with another locale, so getString on the returned context
     * resolves resources for that language.
     */
    private static Context in(Locale locale) {
        Configuration configuration = new Configuration(app().getResources().getConfiguration());
        configuration.setLocale(locale);
        return app().createConfigurationContext(configuration);
    }

    @Test
    public void studyTranslationsLoadedAtStartOverrideTheAppStringsOfTheirLanguage() {
        // Both languages start with empty maps, so the translated texts checked below can only
        // come from what opening InstanceActivity loads.
        DynamicString.setStrings("en_us", Collections.emptyMap());
        DynamicString.setStrings("es_es", Collections.emptyMap());
        open(InstanceActivity.class, null);

        Context english = DynamicString.wrapContext(app());
        assertEquals("Please remember to complete your study diaries.", english.getString(R.string.Reminder));
        assertEquals(app().getString(R.string.instance_load_error), english.getString(R.string.instance_load_error));
        assertEquals("Recuerde completar sus diarios del estudio.",
                DynamicString.wrapContext(in(new Locale("es"))).getString(R.string.Reminder));
        // No French strings are set, so the wrapped context gives the app's own text.
        assertEquals(app().getString(R.string.Reminder), DynamicString.wrapContext(in(Locale.FRENCH)).getString(R.string.Reminder));
    }
}
