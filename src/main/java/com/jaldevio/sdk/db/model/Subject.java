/*
 * Public-field record fetched from the server; its Language is stored separately.
 */
package com.jaldevio.sdk.db.model;

public class Subject {

    public String Id;
    public String Name;
    public String Pin;
    public String SiteId;
    public String SiteCode;
    public Language Language;
}
