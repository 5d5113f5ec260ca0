/*
 * Public-field record fetched whole from the server, with its language list.
 */
package com.jaldevio.sdk.db.model;

import java.util.List;

public class Study {

    public String Id;
    public String Name;
    public String QuestionnaireResumeStatus;
    public List<Language> Languages;
}
