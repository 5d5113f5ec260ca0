package com.jaldevio.sdk.baselineapp.questionnaires.types.datetime;

/**
 * DisplayParameters of a date-time question, e.g. {"Behaviour":3,"DateFormat":"dd-MMM-yyyy",
 * "TwentyFourHourFormat":"12"}. Behaviour: 1 date only, 2 time only, 3 date and time.
 */
public class TimeDateDisplayParams {

    public int Behaviour;
    public String DateFormat;
    public String TwentyFourHourFormat;

    /**
     * "24" unless "12" is given.
     */
    public String getTwentyFourHourFormat() {
        return "12".equals(TwentyFourHourFormat) ? "12" : "24";
    }

    public String getDateFormat() {
        return DateFormat;
    }
}
