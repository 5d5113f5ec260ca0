package com.jaldevio.sdk.baselineapp.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language the subject chose in the settings. The language is a code such as
 * "en-US", saved under SELECTED_LANGUAGE.
 */
public class LocaleHelper {

    public static final String SELECTED_LANGUAGE = "selected-language";

    /**
     * @return a context in the saved language, or the given one when none is saved.
     */
    public static Context onAttach(Context context) {
        String language = getLanguage(context);
        if (language.isEmpty()) {
            return context;
        }
        return updateResources(context, language);
    }

    /**
     * @return the saved language code, or "" when none is saved.
     */
    public static String getLanguage(Context context) {
        return SharedPrefHelper.getString(context, SELECTED_LANGUAGE);
    }

    /**
     * Saves the language code and returns a context in that language.
     */
    public static Context setLocale(Context context, String languageCode) {
        SharedPrefHelper.putString(context, SELECTED_LANGUAGE, languageCode);
        return updateResources(context, languageCode);
    }

    private static Context updateResources(Context context, String languageCode) {
        Locale locale = Locale.forLanguageTag(languageCode.replace('_', '-'));
        Locale.setDefault(locale);

        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
