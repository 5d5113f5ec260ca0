package com.jaldevio.sdk.baselineapp.utils.dynamicString;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Study translations of the app's strings, by language code ("en_us": lower case, "_" for "-")
 * and string resource name. A context from wrapContext gives the study's text for a string id
 * where one is loaded for its language, and the app's own text otherwise.
 */
public final class DynamicString {

    private static final Map<String, Map<String, String>> strings = new HashMap<>();
    private static DynamicStringConfig config = new DynamicStringConfig.Builder().build();

    private DynamicString() {
    }

    public static synchronized void init(Context application, DynamicStringConfig dynamicStringConfig) {
        config = dynamicStringConfig;
    }

    public static synchronized void setStrings(String languageCode, Map<String, String> values) {
        strings.put(languageCode, new HashMap<>(values));
    }

    public static Context wrapContext(Context base) {
        Map<String, String> values = stringsFor(ConfigurationCompat.getLocales(base.getResources().getConfiguration()).get(0));
        if (values == null) {
            return base;
        }
        final Resources resources = new DynamicResources(base.getResources(), values);
        return new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    /**
     * The strings of the locale's language and country, else of the same language in any country.
     */
    private static synchronized Map<String, String> stringsFor(Locale locale) {
        String language = locale.getLanguage().toLowerCase(Locale.ROOT);
        String code = locale.getCountry().isEmpty() ? language : language + "_" + locale.getCountry().toLowerCase(Locale.ROOT);
        Map<String, String> values = strings.get(code);
        if (values == null) {
            for (Map.Entry<String, Map<String, String>> entry : strings.entrySet()) {
                if (entry.getKey().equals(language) || entry.getKey().startsWith(language + "_")) {
                    return entry.getValue();
                }
            }
        }
        return values;
    }

    private static class DynamicResources extends Resources {
        private final Resources base;
        private final Map<String, String> values;

        DynamicResources(Resources base, Map<String, String> values) {
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
            this.base = base;
            this.values = values;
        }

        @Override
        public CharSequence getText(int id) throws NotFoundException {
            String value = values.get(base.getResourceEntryName(id));
            return value != null ? value : base.getText(id);
        }
    }
}
