/*
 * Public-field record; many model lists hold these, each filed under its own Id.
 */
package com.jaldevio.sdk.db.model;

public class Translation {

    public String Id;
    public String LanguageId;
    public String Content;
}
