package com.jaldevio.sdk.baselineapp.questionnaires.types.heading;

import android.content.Context;
import android.text.Spanned;

import androidx.databinding.ObservableField;

import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.questionnaires.types.QuestionModel;
import com.jaldevio.sdk.baselineapp.utils.StringUtils;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;
import com.jaldevio.sdk.core.util.LanguageUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HeadingModel extends QuestionModel {

    public ObservableField<Spanned> headingText = new ObservableField<>();

    public HeadingModel(Context context,
                        QuestionAnswerSession questionAnswerSession,
                        String date,
                        String lastDate,
                        String medicationRecordedAtDate,
                        String languageId,
                        QuestionnairePageInterface QuestionnairePageInterface) {

        super(context, questionAnswerSession, languageId, QuestionnairePageInterface);
        String dateString = date;
        String lastDateString = lastDate;
        // The date is reformatted from "yyyy-MM-dd HH:mm:ss" to "dd-MMM-yyyy". If parsing fails,
        // the raw string is used unchanged. lastDate is never reformatted.
        if (date != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
            Date temp;
            try {
                temp = dateFormat.parse(dateString);
                dateFormat = new SimpleDateFormat("dd-MMM-yyyy",Locale.getDefault());
                dateString = dateFormat.format(temp);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Without a question, headingText is never set.
        if(questionAnswerSession.getQuestion() != null) {
            String content = LanguageUtil.getContentFromTranslation(languageId, questionAnswerSession.getQuestion().QuestionContent);
            // Placeholders are filled per global question id, and each inserted value is prefixed
            // with the escaped line-break text. Content for any other id is used as is.
            switch (questionAnswerSession.getGlobalQuestionId()) {
                case "6319c988-01f9-454f-ac75-1093569ec2ae":
                    content = content.replace("{MEDICATIONStartDate}", "&lt;br/&gt;" + dateString);
                    break;
                case "dcd455fc-b279-4839-a26e-6f3741da8f05":
                    content = content.replace("{MEDICATIONRecorded}", "&lt;br/&gt;" + lastDateString);
                    break;
                case "456cbbeb-ac04-444e-85b4-fe96df56b9ae":
                    content = content.replace("{MEDICATIONStartDate}", "&lt;br/&gt;" + dateString)
                            .replace("{MEDICATIONRecorded}", "&lt;br/&gt;" + lastDateString);
                    break;
                case "bf8d471f-88e1-4ef1-80bb-093ceeb130bb":

                       // medicationRecordedAtDate, when given, takes precedence over lastDate for
                       // the recorded placeholder.
                       if(medicationRecordedAtDate != null) {
                           content = content.replace("{SymptomRecorded}", "&lt;br/&gt;" + medicationRecordedAtDate);
                       } else {
                           content = content.replace("{SymptomRecorded}", "&lt;br/&gt;" + lastDateString);
                       }
                       content = content.replace("{SymptomStartDate}", "&lt;br/&gt;" + dateString);

                      break;
                case "b6d521cd-2a65-4b24-9c1b-56a07019ba0fw":
                case "b6d521cd-2a65-4b24-9c1b-56a07019ba0f":
                    if(medicationRecordedAtDate != null) {
                        content = content.replace("{SymptomRecorded}", "&lt;br/&gt;" + medicationRecordedAtDate);
                    } else {
                        content = content.replace("{SymptomRecorded}", "&lt;br/&gt;" + lastDateString);
                    }
                    break;
                case "74d5f974-0524-4c5e-8af9-b07932b3e765":
                    content = content.replace("{SymptomStartDate}", "&lt;br/&gt;" + dateString);
                    break;
            }
            headingText.set(StringUtils.fromHtmlToSpannable(content));
        }
    }
}
