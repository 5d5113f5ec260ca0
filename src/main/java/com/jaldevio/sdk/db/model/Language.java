/*
 * Public-field record, held by Subject and in Study's language list.
 */
package com.jaldevio.sdk.db.model;

public class Language {

    public String Id;
    public String Code;
    public String Name;
}
