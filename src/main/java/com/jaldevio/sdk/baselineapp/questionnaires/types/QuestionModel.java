package com.jaldevio.sdk.baselineapp.questionnaires.types;

import android.content.Context;
import android.text.Spanned;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jaldevio.sdk.baselineapp.BR;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.utils.StringUtils;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionError;
import com.jaldevio.sdk.core.datalayer.questionnaire.SupportedQuestionType;
import com.jaldevio.sdk.core.util.LanguageUtil;

/**
 * Base of every question row. The answer lives in the session's QuestionAnswer, so every change is
 * written through to it and the page is told (answeredQuestion), which saves the session and
 * rebuilds the page when a controlling question changes.
 */
public abstract class QuestionModel extends BaseObservable {

    private final Context context;
    protected QuestionAnswerSession questionAnswerSession;
    protected String languageId;
    protected QuestionnairePageInterface callback;

    public ObservableBoolean hidden = new ObservableBoolean(false);
    public ObservableBoolean errorMessageShow = new ObservableBoolean(false);
    public ObservableField<Spanned> errorMessage = new ObservableField<>();

    public QuestionModel(Context context, QuestionAnswerSession questionAnswerSession, String languageId,
                         QuestionnairePageInterface callback) {
        this.context = context;
        this.questionAnswerSession = questionAnswerSession;
        this.languageId = languageId;
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    @Bindable
    public String getAnswer() {
        return questionAnswerSession.getQuestionAnswer().Answer;
    }

    /**
     * An unchanged answer is ignored, so a view pushing back the value it was bound with does not
     * save or rebuild the page.
     */
    public void setAnswer(String answer) {
        String value = answer == null ? "" : answer;
        if (value.equals(getAnswer())) {
            return;
        }
        questionAnswerSession.getQuestionAnswer().Answer = value;
        showError(null);
        notifyPropertyChanged(BR.answer);
        if (callback != null) {
            callback.answeredQuestion(questionAnswerSession.getGlobalQuestionId());
        }
    }

    public void setAnswer(String answer, String displayText) {
        questionAnswerSession.getQuestionAnswer().DisplayText = displayText;
        setAnswer(answer);
    }

    @Bindable
    public Spanned getQuestionText() {
        String content = LanguageUtil.getContentFromTranslation(languageId, questionAnswerSession.getQuestion().QuestionContent);
        return StringUtils.fromHtmlToSpannable(content == null ? "" : content);
    }

    public String getQuestionId() {
        return questionAnswerSession.getQuestion().Id;
    }

    public SupportedQuestionType getSupportedQuestionType() {
        return SupportedQuestionType.get(questionAnswerSession.getQuestion().QuestionType);
    }

    /**
     * A visible required question without an answer gives a "REQUIRED" error; the page shows the
     * message through showError.
     */
    public QuestionError hasLocalErrors() {
        String answer = getAnswer();
        if (questionAnswerSession.getQuestion().IsRequired && !hidden.get() && (answer == null || answer.isEmpty())) {
            return new QuestionError(getQuestionId(), getSupportedQuestionType(), "REQUIRED");
        }
        return null;
    }

    /**
     * Shows the message under the question; null hides it.
     */
    public void showError(String message) {
        errorMessage.set(message == null ? null : StringUtils.fromHtmlToSpannable(message));
        errorMessageShow.set(message != null);
    }
}
