/*
 * Plain data holder with public fields; RealmDAO files it separately under its Id.
 */
package com.jaldevio.sdk.db.model;

public class GeneralSettings {

    public String Id;
    public Integer PlausibleUpperLimit;
    public Integer MaxLength;
}
