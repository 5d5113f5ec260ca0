/*
 * Stores the slider position as the answer text and reads it back as an int. The two end labels
 * are taken from the question's translations in the session language.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.types.vas;

import android.content.Context;
import android.text.Spanned;

import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.questionnaires.types.QuestionModel;
import com.jaldevio.sdk.baselineapp.utils.StringUtils;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;
import com.jaldevio.sdk.core.util.LanguageUtil;
import com.jaldevio.sdk.db.model.Translation;

import java.util.List;

/**
 * Visual analogue scale: a slider from 0 to 100 between the min and max labels; the answer is the
 * slider position.
 */
public class VASModel extends QuestionModel {

    public VASModel(Context context, QuestionAnswerSession questionAnswerSession, String languageId,
                    QuestionnairePageInterface callback) {
        super(context, questionAnswerSession, languageId, callback);
    }

    public Spanned getMinLabel() {
        return label(questionAnswerSession.getQuestion().MinValueLabel);
    }

    public Spanned getMaxLabel() {
        return label(questionAnswerSession.getQuestion().MaxValueLabel);
    }

    public int getProgress() {
        // An empty or absent answer puts the slider at 0; any other answer must be an integer
        // string.
        return getAnswer() == null || getAnswer().isEmpty() ? 0 : Integer.parseInt(getAnswer());
    }

    public void onProgressChanged(int progress) {
        // Progress 42 is stored as "42". Moving back to the value already stored changes nothing,
        // because QuestionModel skips unchanged answers.
        setAnswer(String.valueOf(progress));
    }

    private Spanned label(List<Translation> translations) {
        // A label with no translations shows as empty.
        String text = translations == null ? null : LanguageUtil.getContentFromTranslation(languageId, translations);
        return StringUtils.fromHtmlToSpannable(text == null ? "" : text);
    }
}
