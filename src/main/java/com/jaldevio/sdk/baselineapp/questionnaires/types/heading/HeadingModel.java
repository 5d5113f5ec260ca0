/*
 * Builds the formatted heading text for a questionnaire heading, filling medication or symptom
 * placeholders in the translated question content with a start date and a recorded value supplied
 * by the caller. The start date is first reformatted. The global question id then decides which of
 * the {MEDICATIONStartDate}, {MEDICATIONRecorded}, {SymptomRecorded} and {SymptomStartDate}
 * placeholders are replaced, and each inserted value is preceded by an HTML-escaped break tag. The
 * finished HTML is converted to a Spanned and published through the observable headingText.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.types.heading;

import android.content.Context;
import android.text.Spanned;

import androidx.databinding.ObservableField;

import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.questionnaires.types.QuestionModel;
import com.jaldevio.sdk.baselineapp.utils.MedicationOngoingConstants;
import com.jaldevio.sdk.baselineapp.utils.SHIConstants;
import com.jaldevio.sdk.baselineapp.utils.StringUtils;
import com.jaldevio.sdk.baselineapp.utils.SymptomOngoingConstants;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;
import com.jaldevio.sdk.core.util.LanguageUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HeadingModel extends QuestionModel {

    /**
     * Observable for data binding; it stays empty when the session has no question.
     */
    public ObservableField<Spanned> headingText = new ObservableField<>();

    public HeadingModel(Context context,
                        QuestionAnswerSession questionAnswerSession,
                        String startDate,
                        String valueRecorded,
                        String otherValueRecorded,
                        String languageId,
                        QuestionnairePageInterface callback) {

        super(context, questionAnswerSession, languageId, callback);
        String dateString = startDate;
        // The date is reformatted from "yyyy-MM-dd HH:mm:ss" to "dd-MMM-yyyy". If parsing fails,
        // the raw string is used unchanged. valueRecorded is never reformatted.
        if (startDate != null) {
            // The pattern is the one the incoming start date is expected to use; on a
            // ParseException the formatter swap is skipped and dateString keeps the raw input.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
            Date parsedDate;
            try {
                parsedDate = dateFormat.parse(dateString);
                dateFormat = new SimpleDateFormat(SHIConstants.dateFormat,Locale.getDefault());
                dateString = dateFormat.format(parsedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(questionAnswerSession.getQuestion() != null) {
            String content = LanguageUtil.getContentFromTranslation(languageId, questionAnswerSession.getQuestion().QuestionContent);
            // Ids that match no case leave the translated content unchanged, with any placeholders
            // still in it.
            switch (questionAnswerSession.getGlobalQuestionId()) {
                case MedicationOngoingConstants.QuestionStartDateGlobalId:
                    content = content.replace("{MEDICATIONStartDate}", "&lt;br/&gt;" + dateString);
                    break;
                case MedicationOngoingConstants.QuestionRecordedGlobalId:
                    content = content.replace("{MEDICATIONRecorded}", "&lt;br/&gt;" + valueRecorded);
                    break;
                case MedicationOngoingConstants.QuestionEntryPageGlobalId:
                    // The entry page fills both medication placeholders in one pass.
                    content = content.replace("{MEDICATIONStartDate}", "&lt;br/&gt;" + dateString)
                            .replace("{MEDICATIONRecorded}", "&lt;br/&gt;" + valueRecorded);
                    break;
                case SymptomOngoingConstants.QuestionHiddenRecordedAndStartDateAnswerGlobalId:

                       // otherValueRecorded, when given, takes precedence over valueRecorded for
                       // the recorded placeholder.
                       if(otherValueRecorded != null) {
                           content = content.replace("{SymptomRecorded}", "&lt;br/&gt;" + otherValueRecorded);
                       } else {
                           content = content.replace("{SymptomRecorded}", "&lt;br/&gt;" + valueRecorded);
                       }
                       content = content.replace("{SymptomStartDate}", "&lt;br/&gt;" + dateString);

                      break;
                case SymptomOngoingConstants.QuestionRecordedGlobalId:
                case SymptomOngoingConstants.QuestionRecordedEntryPageGlobalId:
                    // The same precedence of otherValueRecorded over valueRecorded as the
                    // hidden-answer case, but only the recorded placeholder is filled.
                    if(otherValueRecorded != null) {
                        content = content.replace("{SymptomRecorded}", "&lt;br/&gt;" + otherValueRecorded);
                    } else {
                        content = content.replace("{SymptomRecorded}", "&lt;br/&gt;" + valueRecorded);
                    }
                    break;
                case SymptomOngoingConstants.QuestionStartDateGlobalId:
                    content = content.replace("{SymptomStartDate}", "&lt;br/&gt;" + dateString);
                    break;
            }
            // The content goes through the HTML converter, so the escaped break markup and any
            // tags in the translation are interpreted there.
            headingText.set(StringUtils.fromHtmlToSpannable(content));
        }
    }
}
