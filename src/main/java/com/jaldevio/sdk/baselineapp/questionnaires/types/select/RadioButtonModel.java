package com.jaldevio.sdk.baselineapp.questionnaires.types.select;

import android.content.Context;

import com.jaldevio.sdk.baselineapp.BR;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;

import java.util.List;

public class RadioButtonModel extends SelectModel {

    public RadioButtonModel(Context applicationContext, QuestionAnswerSession questionAnswerSession
            , List<QuestionOptionModel> optionsList, String languageId,
                            QuestionnairePageInterface questionnairePageInterface) {
        super(applicationContext, questionAnswerSession, optionsList, languageId, questionnairePageInterface);
    }

    public void onCheckedChanged(int checkedValue) {
        String value = String.valueOf(checkedValue);
        String newAnswer ;
        // Tapping the option that is already selected clears an optional question; a required
        // question keeps its selection. The value is compared as text because the answer is stored
        // as a string.
        if(!questionAnswerSession.getQuestion().IsRequired && value.equals(getAnswer())){
            newAnswer = "";
        } else {
            newAnswer = value;
        }
        setAnswer(newAnswer);
        notifyPropertyChanged(BR.answer);
    }
}
