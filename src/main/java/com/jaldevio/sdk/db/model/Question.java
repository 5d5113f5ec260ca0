/*
 * Public-field record; its options, configurations and Translation texts are model objects that
 * RealmDAO also stores in their own tables.
 */
package com.jaldevio.sdk.db.model;

import java.util.List;

public class Question {

    public String Id;
    public String QuestionGlobalIdentifier;
    public int QuestionType;
    public boolean IsRequired;
    public List<Translation> QuestionContent;
    public List<Translation> MinValueLabel;
    public List<Translation> MaxValueLabel;
    public List<QuestionOption> QuestionOptions;
    public String DisplayParameters;
    public List<QuestionConfiguration> Configurations;
}
