/*
 * Turns one question and its saved answer into the text shown on the review page, and sends taps
 * back to the navigator. Question and option texts are taken in the session's language. Every
 * string passes through html, so a null becomes an empty span.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.types.review;

import android.content.Context;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireNavigator;
import com.jaldevio.sdk.baselineapp.utils.StringUtils;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;
import com.jaldevio.sdk.core.datalayer.questionnaire.SupportedQuestionType;
import com.jaldevio.sdk.core.util.LanguageUtil;
import com.jaldevio.sdk.db.model.Question;
import com.jaldevio.sdk.db.model.QuestionAnswer;
import com.jaldevio.sdk.db.model.QuestionOption;

/**
 * One row of the review page: the question and its answer as the subject saw it. A tap goes back to
 * the question's page.
 */
public class ReviewModel extends BaseObservable {

    private final Context context;
    private final QuestionAnswerSession questionAnswerSession;
    private final String languageId;
    private final QuestionnaireNavigator navigator;

    public ReviewModel(Context context, QuestionAnswerSession questionAnswerSession, String languageId,
                       QuestionnaireNavigator navigator) {
        this.context = context;
        this.questionAnswerSession = questionAnswerSession;
        this.languageId = languageId;
        this.navigator = navigator;
    }

    @Bindable
    public Spanned getQuestionText() {
        return html(LanguageUtil.getContentFromTranslation(languageId, questionAnswerSession.getQuestion().QuestionContent));
    }

    /**
     * Yes/no answers as Yes or No, option answers as the option's text, others as given.
     */
    @Bindable
    public Spanned getAnswerSpanned() {
        // The checks run in order: an empty answer, then a yes/no question, then a matching
        // option, then the raw answer. For example, an option question answered "2" shows the text
        // of the option whose Value is 2; with no such option it shows "2".
        Question question = questionAnswerSession.getQuestion();
        QuestionAnswer answer = questionAnswerSession.getQuestionAnswer();
        if (answer.Answer == null || answer.Answer.isEmpty()) {
            return html(context.getString(R.string.types_review_not_answered));
        }
        if (SupportedQuestionType.get(question.QuestionType) == SupportedQuestionType.BOOLEAN) {
            // Only "1" reads as Yes; any other non-empty answer reads as No.
            return html(context.getString("1".equals(answer.Answer) ? R.string.types_yes : R.string.types_no));
        }
        if (question.QuestionOptions != null) {
            for (QuestionOption option : question.QuestionOptions) {
                if (String.valueOf(option.Value).equals(answer.Answer)) {
                    return html(LanguageUtil.getContentFromTranslation(languageId, option.OptionText));
                }
            }
        }
        return html(answer.Answer);
    }

    public void onReviewQuestionSelected(View view) {
        // In SiteQuestionnaireActivity this reaches the view model's onReviewQuestionClicked with
        // the step's id.
        navigator.reviewQuestionClicked(questionAnswerSession.getQuestionAnswer().FlowStepId);
    }

    /**
     * A null becomes an empty string before conversion, so callers need no null check.
     */
    private static Spanned html(String text) {
        return StringUtils.fromHtmlToSpannable(text == null ? "" : text);
    }
}
