/*
 * Public-field record fetched as a list; its flow steps and name translations are stored
 * separately.
 */
package com.jaldevio.sdk.db.model;

import java.util.List;

public class Questionnaire {

    public String Id;
    public String QuestionnaireGlobalIdentifier;
    public List<Translation> Name;
    public boolean IsSiteQuestionnaire;
    public List<FlowStep> FlowSteps;
}
