package com.jaldevio.sdk.db.model;

import java.util.Date;

public class Event {

    public String Id;
    public String Name;
    public String Description;
    /** 1: an event or site visit (by IsSiteVisit); any other value: a submitted questionnaire. */
    public int Type;
    public boolean IsSiteVisit;
    public boolean IsVisibleOnExternalUI;
    public Date TimelineDateTime;
}
