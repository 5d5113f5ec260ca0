package com.jaldevio.sdk.baselineapp.questionnaires.types.select;

import android.content.Context;

import com.jaldevio.sdk.baselineapp.BR;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;

import java.util.List;

public class RadioButtonModel extends SelectModel {

    public RadioButtonModel(Context applicationContext, QuestionAnswerSession questionAnswerSession
            , List<QuestionOptionModel> optionsList, String pageId,
                            QuestionnairePageInterface questionnairePageInterface) {
        super(applicationContext, questionAnswerSession, optionsList, pageId, questionnairePageInterface);
    }

    public void onCheckedChanged(int checkedIndex) {
        String index = String.valueOf(checkedIndex);
        String newAnswer ;
        // Tapping the option that is already selected clears an optional question; a required
        // question keeps its selection. The index is compared as text because the answer is stored
        // as a string.
        if(!questionAnswerSession.getQuestion().IsRequired && index.equals(getAnswer())){
            newAnswer = "";
        } else {
            newAnswer = index;
        }
        setAnswer(newAnswer);
        notifyPropertyChanged(BR.answer);
    }
}
