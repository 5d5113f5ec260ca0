/*
 * A measurement question that behaves exactly like a numeric one: it adds nothing to NumericModel,
 * so it shows the numeric hint and, being assignable to NumericModel, gets the numeric keyboard in
 * QuestionTypeAdapter.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.types.measurement;

import android.content.Context;

import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.questionnaires.types.numeric.NumericModel;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;

/**
 * A dimension or temperature: entered as a number, like a numeric question.
 */
public class MeasurementModel extends NumericModel {

    public MeasurementModel(Context context, QuestionAnswerSession questionAnswerSession, String languageId,
                            QuestionnairePageInterface callback) {
        super(context, questionAnswerSession, languageId, callback);
    }
}
