/*
 * Public-field record fetched as a list, with Title and Data held as text.
 */
package com.jaldevio.sdk.db.model;

public class SubjectCapturePoint {

    public String Id;
    public String Title;
    public String Data;
}
