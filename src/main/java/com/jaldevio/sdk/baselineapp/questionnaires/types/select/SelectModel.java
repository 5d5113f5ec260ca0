/*
 * Builds the model for a select question from its database record. The options are converted,
 * translated and ordered, and then the DisplayParameters decide between the dropdown and the radio
 * button model. Only the dropdown is given the navigator, which it needs to open its dialog.
 * Subclasses read the ordered list through getQuestionOptions.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.types.select;

import android.content.Context;

import com.google.gson.Gson;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireNavigator;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.questionnaires.types.QuestionModel;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;
import com.jaldevio.sdk.core.util.LanguageUtil;
import com.jaldevio.sdk.db.model.Question;
import com.jaldevio.sdk.db.model.QuestionOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A question answered by choosing one of its options; the answer is the option's value as text.
 */
public abstract class SelectModel extends QuestionModel {

    private final List<QuestionOptionModel> questionOptions;

    public SelectModel(Context context, QuestionAnswerSession questionAnswerSession, List<QuestionOptionModel> options,
                       String languageId, QuestionnairePageInterface callback) {
        super(context, questionAnswerSession, languageId, callback);
        // Held as given; when built through getSelectModel, the list arrives sorted by Rank.
        this.questionOptions = options;
    }

    public List<QuestionOptionModel> getQuestionOptions() {
        return questionOptions;
    }

    /**
     * A dropdown when the DisplayParameters say {"IsDropdown":true}, radio buttons otherwise. The
     * options follow their Rank.
     */
    public static SelectModel getSelectModel(Context context, QuestionAnswerSession questionAnswerSession,
                                             QuestionnaireNavigator navigator, String languageId,
                                             QuestionnairePageInterface callback) {
        Question question = questionAnswerSession.getQuestion();
        List<QuestionOptionModel> options = new ArrayList<>();
        // A question with no options yields an empty list, not an error.
        if (question.QuestionOptions != null) {
            for (QuestionOption option : question.QuestionOptions) {
                options.add(new QuestionOptionModel(option.Id, option.Value,
                        LanguageUtil.getContentFromTranslation(languageId, option.OptionText), option.Rank));
            }
        }
        // Sorts by ascending Rank, so ranks 3, 1, 2 end up as 1, 2, 3. Collections.sort is stable,
        // so options with equal Rank keep their record order.
        Collections.sort(options, (first, second) -> Integer.compare(first.Rank, second.Rank));

        // Null DisplayParameters skip parsing, and a JSON object without IsDropdown leaves it
        // false; both cases give radio buttons.
        DisplayParams displayParams = question.DisplayParameters == null ? null
                : new Gson().fromJson(question.DisplayParameters, DisplayParams.class);
        if (displayParams != null && displayParams.IsDropdown) {
            return new DropDownModel(context, questionAnswerSession, options, languageId, callback, navigator);
        }
        return new RadioButtonModel(context, questionAnswerSession, options, languageId, callback);
    }

    /**
     * Gson fills only IsDropdown and ignores any other keys in the JSON.
     */
    static class DisplayParams {
        boolean IsDropdown;
    }
}
