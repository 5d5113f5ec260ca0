/*
 * Base for data layers: the constructor looks up the app's shared DataConnector once, and
 * subclasses add their subscriptions through register so one dispose call cancels them all. The
 * static translation helpers read stored or freshly fetched study translations and can narrow each
 * one's content to a single language.
 */
package com.jaldevio.sdk.core;

import android.content.Context;

import com.jaldevio.sdk.db.connector.DataConnector;
import com.jaldevio.sdk.db.model.StudyTranslations;
import com.jaldevio.sdk.db.model.Translation;
import com.jaldevio.sdk.db.query.SDKQuery;
import com.jaldevio.sdk.request.StudyRequest;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The base of the data layers: the context, the app's DataConnector and the subscriptions the
 * layer holds until dispose().
 */
public abstract class CoreDataLayer {

    private final Context context;
    private final DataConnector connector;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CoreDataLayer(Context context) {
        this.context = context;
        this.connector = CoreApplication.getDataConnector(context);
    }

    public Context getContext() {
        return context;
    }

    public DataConnector getConnector() {
        return connector;
    }

    public void register(Disposable disposable) {
        disposables.add(disposable);
    }

    public void dispose() {
        // clear disposes every registered subscription but leaves the container usable, so
        // register still works afterwards.
        disposables.clear();
    }

    /** The stored study translations (only the given language's content when languageId is set). */
    public static Flowable<List<StudyTranslations>> fetchAppStrings(Context context, String languageId) {
        // No scheduler is set, so the store query runs on whichever thread subscribes.
        return Flowable.fromCallable(() -> inLanguage(
                CoreApplication.getDataConnector(context).queryListSync(SDKQuery.with(StudyTranslations.class)), languageId));
    }

    /** Loads the study translations from the server and stores them; runs on the io scheduler. */
    public static Flowable<List<StudyTranslations>> initialFetchAppStrings(Context context, String languageId) {
        return Flowable.fromCallable(() -> {
            List<StudyTranslations> translations = new StudyRequest(context).getTranslations();
            // Saved before inLanguage runs, because that filter replaces TranslationContent on
            // these same objects; in the other order the store would keep only one language.
            CoreApplication.getDataConnector(context).saveAllSync(translations);
            return inLanguage(translations, languageId);
        }).subscribeOn(Schedulers.io());
    }

    private static List<StudyTranslations> inLanguage(List<StudyTranslations> translations, String languageId) {
        // A null language means no filtering; otherwise each item's content is rebuilt in place,
        // e.g. entries for two languages shrink to the one whose LanguageId equals languageId, or
        // to none.
        if (languageId == null) return translations;
        for (StudyTranslations strings : translations) {
            List<Translation> content = new ArrayList<>();
            for (Translation translation : strings.TranslationContent) {
                if (languageId.equals(translation.LanguageId)) content.add(translation);
            }
            strings.TranslationContent = content;
        }
        return translations;
    }
}
