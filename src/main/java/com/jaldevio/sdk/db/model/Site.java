package com.jaldevio.sdk.db.model;

public class Site {

    public String Id;
    public String Code;
    public String Name;
}
