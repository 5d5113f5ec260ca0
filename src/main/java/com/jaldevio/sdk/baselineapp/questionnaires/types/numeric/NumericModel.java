/*
 * A text question whose only change is the hint shown in its empty field; answers are still stored
 * as the typed text.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.types.numeric;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannedString;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.questionnaires.types.text.TextModel;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;

/**
 * A number typed into the text row; QuestionTypeAdapter gives its field a numeric keyboard.
 */
public class NumericModel extends TextModel {

    public NumericModel(Context context, QuestionAnswerSession questionAnswerSession, String languageId,
                        QuestionnairePageInterface callback) {
        super(context, questionAnswerSession, languageId, callback);
    }

    /**
     * Replaces the inherited hint with types_numeric_hint; MeasurementModel does not override
     * this, so it shows the same hint.
     */
    @Override
    public Spanned getEditTextHint() {
        return new SpannedString(getContext().getString(R.string.types_numeric_hint));
    }
}
