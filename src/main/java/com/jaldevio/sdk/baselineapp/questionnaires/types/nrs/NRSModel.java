/*
 * Models a numeric rating scale question: it translates the optional minimum and maximum labels
 * and builds the ordered list of selectable options. Options are first generated as 1..N from the
 * first configuration's PlausibleUpperLimit or, failing that, from MaxValue in the
 * DisplayParameters JSON. Server-supplied QuestionOptions either overwrite the generated entries
 * by value or, when nothing was generated, become the whole list sorted by Rank. onCheckedChanged
 * turns a tapped value into the stored answer, and a repeated tap clears the answer on optional
 * questions.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.types.nrs;

import android.content.Context;
import android.text.Spanned;

import com.jaldevio.sdk.baselineapp.BR;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.questionnaires.types.QuestionModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.select.QuestionOptionModel;
import com.jaldevio.sdk.baselineapp.utils.StringUtils;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;
import com.jaldevio.sdk.core.datalayer.questionnaire.displayparam.NrsDisplayParams;
import com.jaldevio.sdk.core.util.LanguageUtil;
import com.jaldevio.sdk.db.model.QuestionOption;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NRSModel extends QuestionModel {
    /**
     * Remain null when the question has no matching label; they are translated once here and
     * converted to Spanned on each getter call.
     */
    private String minLabel;
    private String maxLabel;

    /**
     * The view reads this list in order. Its index i holds the option with value i + 1 whenever
     * the list was generated.
     */
    private final List<QuestionOptionModel> questionOptionModels;

    public NRSModel(Context context, QuestionAnswerSession 
                    questionAnswerSession, String languageId, 
                    QuestionnairePageInterface callback) {

        super(context, questionAnswerSession, languageId, callback);
        this.questionOptionModels = new ArrayList<>();

        if (questionAnswerSession.getQuestion().MinValueLabel != null) {
            this.minLabel = LanguageUtil.getContentFromTranslation(
                    languageId, questionAnswerSession.getQuestion().MinValueLabel);
        }

        if (questionAnswerSession.getQuestion().MaxValueLabel != null) {
            this.maxLabel = LanguageUtil.getContentFromTranslation(
                    languageId, questionAnswerSession.getQuestion().MaxValueLabel);
        }

        if (questionAnswerSession.getQuestion().Configurations != null
                && !questionAnswerSession.getQuestion().Configurations.isEmpty()
                && questionAnswerSession.getQuestion().Configurations.get(0).GeneralSettings != null
                && questionAnswerSession.getQuestion().Configurations.get(0).GeneralSettings.PlausibleUpperLimit != null) {

            // Generates one option per value. For example, a limit of 5 gives values 1 to 5 with
            // texts "1" to "5" and ranks 0 to 4. A limit of 0 or less generates nothing, so the
            // QuestionOptions branch below builds the list instead.
            for (int i = 0; i < questionAnswerSession.getQuestion().Configurations.get(0).GeneralSettings.PlausibleUpperLimit; i++) {
                QuestionOptionModel questionOptionModel = new QuestionOptionModel(null, i + 1,
                        String.valueOf(i + 1), i);
                this.questionOptionModels.add(questionOptionModel);
            }

            // The generated ranks already ascend, so this sort leaves them in place;
            // Collections.sort is stable, so equal ranks keep their order.
            Collections.sort(this.questionOptionModels, (first, second) -> {
                if (first.Rank > second.Rank) {
                    return 1;
                } else if (first.Rank < second.Rank) {
                    return -1;
                }
                return 0;
            });
        } else if (questionAnswerSession.getQuestion().DisplayParameters != null) {
            NrsDisplayParams nrsDisplayParams = new Gson().fromJson(
                    questionAnswerSession.getQuestion().DisplayParameters, NrsDisplayParams.class);

            // A null result, for example from empty JSON, leaves the list empty.
            if (nrsDisplayParams != null) {
                for (int i = 0; i < nrsDisplayParams.MaxValue; i++) {
                    QuestionOptionModel questionOptionModel = new QuestionOptionModel(null, i + 1,
                            String.valueOf(i + 1), i);
                    this.questionOptionModels.add(questionOptionModel);

                }

                Collections.sort(this.questionOptionModels, (first, second) -> {
                    if (first.Rank > second.Rank) {
                        return 1;
                    } else if (first.Rank < second.Rank) {
                        return -1;
                    }
                    return 0;
                });
            }
        }

        if (questionAnswerSession.getQuestion().QuestionOptions != null && !questionAnswerSession.getQuestion().QuestionOptions.isEmpty()) {
            // Options may arrive in any order; the sort below orders them by Rank.
            if (this.questionOptionModels.isEmpty()) {
                for (QuestionOption option : questionAnswerSession.getQuestion().QuestionOptions) {
                    QuestionOptionModel questionOptionModel = new QuestionOptionModel(option.Id,
                            option.Value,
                            LanguageUtil.getContentFromTranslation(languageId, option.OptionText),
                            option.Rank);
                    this.questionOptionModels.add(questionOptionModel);
                }

                Collections.sort(this.questionOptionModels, (first, second) -> {
                    if (first.Rank > second.Rank) {
                        return 1;
                    } else if (first.Rank < second.Rank) {
                        return -1;
                    }
                    return 0;
                });
            } else {
                for (QuestionOption option : questionAnswerSession.getQuestion().QuestionOptions) {
                    QuestionOptionModel questionOptionModel = new QuestionOptionModel(option.Id,
                            option.Value,
                            LanguageUtil.getContentFromTranslation(languageId, option.OptionText),
                            option.Rank);
                    // Overwrites the generated entry for this value. For example, an option with
                    // Value 3 replaces index 2, the generated "3", giving it the server's id and
                    // translated text. Values outside 1..N make ArrayList.set throw
                    // IndexOutOfBoundsException.
                    this.questionOptionModels.set(option.Value - 1, questionOptionModel);
                }
            }
        }
    }

    public Spanned getMinLabel() {
        return StringUtils.fromHtmlToSpannable(this.minLabel);
    }

    public Spanned getMaxLabel() {
        return StringUtils.fromHtmlToSpannable(this.maxLabel);
    }

    /**
     * Returns the model's own list, not a copy, so changes by a caller affect this model.
     */
    public List<QuestionOptionModel> getQuestionOptions() {
        return this.questionOptionModels;
    }

    public void onCheckedChanged(int checkedValue) {
        String answer = String.valueOf(checkedValue);
        // A second tap on the current value clears an optional answer. For example, with the
        // answer "4", checking 4 stores "". Required questions keep the value.
        if (!questionAnswerSession.getQuestion().IsRequired && answer.equals(getAnswer())) {
            setAnswer("");
        } else {
            setAnswer(answer);
        }

        // Notifies the bound answer property so the view refreshes after either branch.
        notifyPropertyChanged(BR.answer);
    }
}
