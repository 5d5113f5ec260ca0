/*
 * Public-field record of one option; RealmDAO stores its Translation texts too.
 */
package com.jaldevio.sdk.db.model;

import java.util.List;

public class QuestionOption {

    public String Id;
    public int Value;
    public int Rank;
    public List<Translation> OptionText;
}
