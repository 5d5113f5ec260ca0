package com.jaldevio.sdk.baselineapp.questionnaires.types.select;

/**
 * One answer option: the answer stored is its value, the text is what the subject sees.
 */
public class QuestionOptionModel {

    private final int value;
    private final String text;
    public int Rank;

    public QuestionOptionModel(String id, int value, String text, int rank) {
        this.value = value;
        this.text = text;
        this.Rank = rank;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
