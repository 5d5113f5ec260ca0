/*
 * Plain model object with public fields and no behaviour, stored by Id.
 */
package com.jaldevio.sdk.db.model;

public class DateTimeSettings {

    public String Id;
    public int Metric;
    public String DateFormat;
    public int TimeHourStyle;
}
