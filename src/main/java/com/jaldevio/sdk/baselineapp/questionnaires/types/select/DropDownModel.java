/*
 * Keeps two observable fields in step with the stored answer: selectedAnswer, the text shown in
 * the field, and showClear, whether the clear control is offered. updateSelectedAnswer rebuilds
 * both. It runs in the constructor and after every setAnswer, including the two-argument form,
 * which reaches the override through the base class.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.types.select;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spanned;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireNavigator;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.utils.StringUtils;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;

import java.util.List;

/**
 * A select question shown as one field that opens the list of options in a dialog.
 */
public class DropDownModel extends SelectModel {

    public ObservableField<Spanned> selectedAnswer = new ObservableField<>();
    public ObservableBoolean showClear = new ObservableBoolean(false);
    private final QuestionnaireNavigator navigator;

    public DropDownModel(Context context, QuestionAnswerSession questionAnswerSession, List<QuestionOptionModel> options,
                         String languageId, QuestionnairePageInterface callback, QuestionnaireNavigator navigator) {
        super(context, questionAnswerSession, options, languageId, callback);
        this.navigator = navigator;
        updateSelectedAnswer();
    }

    /**
     * The dialog needs an Activity, so it is built on the navigator's.
     */
    public void onClickAnswerArea() {
        List<QuestionOptionModel> options = getQuestionOptions();
        CharSequence[] texts = new CharSequence[options.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = StringUtils.fromHtmlToSpannable(options.get(i).getText());
        }
        // Picking an item stores that option's value as text, with its option text as the display
        // text; for example, value 3 becomes "3".
        new AlertDialog.Builder(navigator.getActivity())
                .setTitle(getQuestionText())
                .setItems(texts, (dialog, which) -> setAnswer(String.valueOf(options.get(which).getValue()),
                        options.get(which).getText()))
                .show();
    }

    public void onClear() {
        // The empty answer with a null display text makes updateSelectedAnswer show the hint again
        // and hide the clear control.
        setAnswer("", null);
    }

    @Override
    public void setAnswer(String answer) {
        // Runs even when the base call returns early because the answer is unchanged.
        super.setAnswer(answer);
        updateSelectedAnswer();
    }

    private void updateSelectedAnswer() {
        String answer = getAnswer();
        String text = getContext().getString(R.string.types_dropdown_hint);
        // The hint stays unless an option's value matches the answer. The loop does not stop at a
        // match, so when values are duplicated the last matching option wins.
        for (QuestionOptionModel option : getQuestionOptions()) {
            if (String.valueOf(option.getValue()).equals(answer)) {
                text = option.getText();
            }
        }
        selectedAnswer.set(StringUtils.fromHtmlToSpannable(text));
        // Required questions never offer the clear control.
        showClear.set(answer != null && !answer.isEmpty() && !questionAnswerSession.getQuestion().IsRequired);
    }
}
