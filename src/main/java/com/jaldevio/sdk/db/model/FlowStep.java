/*
 * Plain model; QuestionnaireDataLayer sorts steps by StepNumber, one page each.
 */
package com.jaldevio.sdk.db.model;

import java.util.List;

public class FlowStep {

    public String Id;
    public int StepNumber;
    public String QuestionnaireId;
    public List<Question> Questions;
}
