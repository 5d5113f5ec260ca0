/*
 * Turns fetched study translations into one string table per language and hands them to
 * DynamicString. Both loaders do this inside map and pass the list through unchanged, so nothing
 * is published until the Flowable emits.
 */
package com.jaldevio.sdk.baselineapp.utils

import android.content.Context

import com.jaldevio.sdk.baselineapp.utils.dynamicString.DynamicString
import com.jaldevio.sdk.core.CoreDataLayer
import com.jaldevio.sdk.core.util.LanguageUtil
import com.jaldevio.sdk.db.model.StudyTranslations

import io.reactivex.Flowable

object StringLoaderUtil {

    /**
     * Maps language id to key to plain text; it lives as long as the object, so each load merges
     * into earlier ones and a later value for a key replaces the earlier one.
     */
    private val appStringLanguages: MutableMap<String, MutableMap<String, String>> = HashMap()


    fun loadStringsCached(
        context: Context,
        languageId: String? = null
    ): Flowable<List<StudyTranslations>> {
        return CoreDataLayer.fetchAppStrings(context, languageId)
            .map { translations ->
                loadIntoDynamicStrings(context, translations)
                translations
            }
    }

    fun loadStrings(
        context: Context,
        languageId: String? = null
    ): Flowable<List<StudyTranslations>> {
        return CoreDataLayer.initialFetchAppStrings(context, languageId)
            .map { translations ->
                loadIntoDynamicStrings(context, translations)
                translations
            }

    }

    internal fun loadIntoDynamicStrings(
        context: Context,
        appStringsList: List<StudyTranslations>
    ) {
        // An empty list publishes nothing, even when earlier tables exist.
        if (appStringsList.isNotEmpty()) {
            for (appStrings in appStringsList) {
                for (appStringTranslation in appStrings.TranslationContent) {
                    var transMap: MutableMap<String, String>? = appStringLanguages[appStringTranslation.LanguageId]
                    if (transMap == null) {
                        transMap = HashMap()
                    }
                    // HTML is flattened to plain text; null content is stored as an empty string.
                    transMap[appStrings.Key] =
                        if (appStringTranslation.Content != null) StringUtils.fromHtmlToSpannable(
                            appStringTranslation.Content
                        ).toString() else ""
                    appStringLanguages[appStringTranslation.LanguageId] = transMap

                }
            }

            // Every stored language is republished, not just this load's; "EN-US" becomes "en_us",
            // and ids with no code are skipped.
            for ((languageId, strings) in appStringLanguages) {
                val language = LanguageUtil.getLanguageCodeFromId(context, languageId)
                if (language != null) {
                    DynamicString.setStrings(language.toLowerCase().replace("-", "_"), strings)
                }

            }

        }

    }
}
