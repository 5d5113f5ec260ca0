/*
 * Works out the maximum text length for a free-text question and exposes it to data binding. The
 * first configuration's general settings win when present; otherwise the question's display
 * parameters JSON is parsed. Either path falls back to 140, so the limit is fixed once the
 * constructor finishes.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.types.text;

import android.content.Context;

import androidx.databinding.Bindable;

import com.crashlytics.android.Crashlytics;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.questionnaires.types.numeric.DataEntryModel;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;
import com.jaldevio.sdk.core.datalayer.questionnaire.displayparam.DataEntryDisplayParams;
import com.google.gson.Gson;

public class TextModel extends DataEntryModel {

    private int maxLength;

    public TextModel(Context applicationContext, QuestionAnswerSession questionAnswerSession, String languageId,
                     QuestionnairePageInterface questionnairePageInterface) {
        super(applicationContext, questionAnswerSession, languageId, questionnairePageInterface);
        // A non-empty configuration list whose first entry has general settings takes this branch,
        // even if that entry gives no MaxLength.
        if(questionAnswerSession.getQuestion().Configurations!=null
                && !questionAnswerSession.getQuestion().Configurations.isEmpty()
                && questionAnswerSession.getQuestion().Configurations.get(0).GeneralSettings != null) {
            try {
                Integer maxLength = questionAnswerSession.getQuestion().Configurations.get(0).GeneralSettings.MaxLength;
                // A null MaxLength in the settings falls back to 140.
                this.maxLength = maxLength!=null ? maxLength : 140;
            } catch (Exception e){
                Crashlytics.logException(e);
                e.printStackTrace();
                // The local variable from the try block is out of scope here, so this sets the
                // field.
                maxLength = 140;
            }

        } else {
            // Stays null when the question has no display parameters, which leads to the 140
            // fallback below. A parsed MaxLength of 0 also counts as unset.
            DataEntryDisplayParams dataEntryDisplay = null;
            if(questionAnswerSession.getQuestion().DisplayParameters!=null)
                dataEntryDisplay = new Gson().fromJson(questionAnswerSession.getQuestion().DisplayParameters,DataEntryDisplayParams.class);
            // Default to 140 when no usable max length is given
            this.maxLength = (dataEntryDisplay!=null && dataEntryDisplay.MaxLength!=0) ? dataEntryDisplay.MaxLength : 140;
        }
    }
    /**
     * Bound by the layout to limit input; the value never changes after construction.
     */
    @Bindable
    public int getMaxLength() {
        return maxLength;
    }
}
