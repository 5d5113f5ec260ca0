/*
 * Public-field record pairing two settings objects, each stored separately by RealmDAO.
 */
package com.jaldevio.sdk.db.model;

public class QuestionConfiguration {

    public String Id;
    public DateTimeSettings DateTimeSettings;
    public GeneralSettings GeneralSettings;
}
