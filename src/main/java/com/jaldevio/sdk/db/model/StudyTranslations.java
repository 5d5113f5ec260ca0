package com.jaldevio.sdk.db.model;

import java.util.List;

public class StudyTranslations {

    public String Id;
    /** The name of the app string resource this translation overrides. */
    public String Key;
    public List<Translation> TranslationContent;
}
