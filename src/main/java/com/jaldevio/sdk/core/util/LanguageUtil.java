package com.jaldevio.sdk.core.util;

import android.content.Context;

import com.jaldevio.sdk.core.CoreApplication;
import com.jaldevio.sdk.db.model.Language;
import com.jaldevio.sdk.db.model.Subject;
import com.jaldevio.sdk.db.model.Translation;
import com.jaldevio.sdk.db.query.SDKQuery;

import java.util.List;

public class LanguageUtil {

    /** The content in that language, else the first translation's; "" when there is none. */
    public static String getContentFromTranslation(String languageId, List<Translation> translations) {
        if (translations == null || translations.isEmpty()) return "";
        Translation chosen = translations.get(0);
        for (Translation translation : translations) {
            if (translation.LanguageId != null && translation.LanguageId.equals(languageId)) {
                chosen = translation;
                break;
            }
        }
        return chosen.Content == null ? "" : chosen.Content;
    }

    /** The content in the current subject's language. */
    public static String getContentFromTranslation(Context context, List<Translation> translations) {
        Subject subject = CoreApplication.getDataConnector(context).querySync(SDKQuery.with(Subject.class));
        String languageId = subject == null || subject.Language == null ? null : subject.Language.Id;
        return getContentFromTranslation(languageId, translations);
    }

    /** The code ("en-US") of a stored study language, or null when it is unknown. */
    public static String getLanguageCodeFromId(Context context, String languageId) {
        Language language = CoreApplication.getDataConnector(context)
                .querySync(SDKQuery.with(Language.class).equal("Id", languageId));
        return language == null ? null : language.Code;
    }
}
