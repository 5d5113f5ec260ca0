/*
 * View model for a yes/no question that stores the answer as the string "1", "0" or "" for
 * unanswered. Two observable flags mirror that string for the two buttons. Both setAnswer
 * overrides recompute the flags after the parent stores the value, so the flags stay in step
 * however the answer is set. Tapping the button that is already selected clears an optional
 * question and leaves a required one unchanged.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.types.yesno;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.questionnaires.types.QuestionModel;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;

public class YesNoModel extends QuestionModel {

    public static final String ANSWER_YES = "1";
    public static final String ANSWER_NO = "0";
    public static final String NOT_ANSWERED = "";

    public ObservableBoolean isYes = new ObservableBoolean(false);
    public ObservableBoolean isNo = new ObservableBoolean(false);

    public YesNoModel(Context applicationContext, QuestionAnswerSession questionAnswerSession, String languageId,
                      QuestionnairePageInterface questionnairePageInterface) {
        super(applicationContext, questionAnswerSession, languageId,questionnairePageInterface);
        updateFlags();
    }

    /**
     * Reads the stored answer directly. An empty answer clears both flags; any other value sets
     * isYes only for "1", so a value such as "2" would show as No.
     */
    private void updateFlags() {
        if(questionAnswerSession.getQuestionAnswer().Answer.equals(NOT_ANSWERED)) {
            isYes.set(false);
            isNo.set(false);
        } else {
            boolean isYesAnswer = questionAnswerSession.getQuestionAnswer().Answer.equals(ANSWER_YES);
            isYes.set(isYesAnswer);
            isNo.set(!isYesAnswer);
        }
    }

    /**
     * Trace: "" or null becomes "1"; "0" becomes "1"; "1" becomes "" when optional and stays "1"
     * when required.
     */
    public void onYesClicked(View view) {
        if(getAnswer()==null || getAnswer().isEmpty())
            setAnswer(ANSWER_YES);
        else if (getAnswer().equals(ANSWER_YES)) {
            if(!questionAnswerSession.getQuestion().IsRequired)
                setAnswer(NOT_ANSWERED);
        } else
            setAnswer(ANSWER_YES);
    }

    public void onNoClicked(View view) {
        if(getAnswer()==null || getAnswer().isEmpty())
            setAnswer(ANSWER_NO);
        else if(getAnswer().equals(ANSWER_NO)) {
            if(!questionAnswerSession.getQuestion().IsRequired)
                setAnswer(NOT_ANSWERED);
        } else
            setAnswer(ANSWER_NO);

        // The page callback receives the question's global id after every No tap, including when a
        // required answer stays unchanged.
        callback.answeredQuestion(questionAnswerSession.getGlobalQuestionId());
    }

    /**
     * Calls the parent first so updateFlags reads the new value.
     */
    @Override
    public void setAnswer(String answer) {
        super.setAnswer(answer);
        updateFlags();
    }

    @Override
    public void setAnswer(String answer, String displayText) {
        super.setAnswer(answer, displayText);
        updateFlags();
    }

    @Override
    public String getAnswer() {
        return super.getAnswer();
    }
}
