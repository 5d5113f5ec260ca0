/*
 * Public-field record fetched as a list; SentTime is a plain long, so the Date adapter does not
 * touch it.
 */
package com.jaldevio.sdk.db.model;

public class Message {

    public String Id;
    public String Name;
    public String Content;
    public int Icon;
    public boolean IsDeleted;
    public boolean IsRead;
    public long SentTime;
}
