/*
 * Base for questions answered in a text field; on top of QuestionModel's answer handling it adds
 * only a hint for the empty field.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.types.numeric;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannedString;

import androidx.databinding.Bindable;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.questionnaires.types.QuestionModel;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;

/**
 * A question answered by typing into a text field.
 */
public abstract class DataEntryModel extends QuestionModel {

    public DataEntryModel(Context context, QuestionAnswerSession questionAnswerSession, String languageId,
                          QuestionnairePageInterface callback) {
        super(context, questionAnswerSession, languageId, callback);
    }

    /**
     * The hint comes from the types_text_hint string resource; subclasses may override it with
     * their own.
     */
    @Bindable
    public Spanned getEditTextHint() {
        return new SpannedString(getContext().getString(R.string.types_text_hint));
    }
}
