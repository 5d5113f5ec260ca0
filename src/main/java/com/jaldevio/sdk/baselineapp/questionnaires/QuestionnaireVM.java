package com.jaldevio.sdk.baselineapp.questionnaires;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseViewModel;
import com.jaldevio.sdk.core.datalayer.QuestionnaireDataLayer;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionError;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionnairePage;

import java.util.Collections;
import java.util.List;

/**
 * Moves the subject through the questionnaire. The pager holds the pages reached so far, then the
 * end and review pages; Next adds the following page only once the current one has no local
 * errors, and the end page submits (or opens the review) only once every page has been passed.
 */
public class QuestionnaireVM extends BaseViewModel<QuestionnaireDataLayer, QuestionnaireNavigator> {

    private final String questionnaireId;
    private final String subjectId;
    private final boolean sendData;
    private final boolean showReview;
    private QuestionnaireFragmentPagerAdapter adapter;

    public QuestionnaireVM(Context context, String questionnaireId, QuestionnaireNavigator navigator, String subjectId, String languageId,
                           boolean sendData, boolean showReview) {
        super(context, navigator);
        this.questionnaireId = questionnaireId;
        this.subjectId = subjectId;
        this.sendData = sendData;
        this.showReview = showReview;
    }

    @Override
    protected QuestionnaireDataLayer getDataLayerInstance(Context context, @Nullable Bundle savedInstanceState) {
        return new QuestionnaireDataLayer(context, questionnaireId, subjectId);
    }

    @Override
    public void onCreateVM(@Nullable Bundle savedInstanceState) {
        super.onCreateVM(savedInstanceState);
        adapter = new QuestionnaireFragmentPagerAdapter(((FragmentActivity) getNavigator().getActivity()).getSupportFragmentManager(), subjectId, showReview);
        if (!getPages().isEmpty()) {
            adapter.add(getPages().get(0));
        }
    }

    public QuestionnaireFragmentPagerAdapter getAdapter() {
        return adapter;
    }

    private List<QuestionnairePage> getPages() {
        return getDataLayer().getPages();
    }

    public QuestionnairePage getPage(int flowStepNumber) {
        for (QuestionnairePage page : getPages()) {
            if (page.getDBFlowStep().StepNumber == flowStepNumber) {
                return page;
            }
        }
        return null;
    }

    public void onClickBack(View view) {
        int position = getNavigator().getPageIndex();
        if (position > 0) {
            getNavigator().goToPage(position - 1);
        }
    }

    public void onClickNext(View view) {
        int position = getNavigator().getPageIndex();
        if (position < adapter.getEndPageIndex()) {
            next(position);
        } else {
            finish(position == adapter.getEndPageIndex() && showReview);
        }
    }

    /**
     * The end page's button: the review page when showReview, else submission.
     */
    public void onEndPageAction() {
        finish(showReview);
    }

    private void next(int position) {
        QuestionError error = adapter.getCurrentPageError(position);
        if (error != null) {
            int flowStepNumber = adapter.getPage(position).getDBFlowStep().StepNumber;
            int message = "INVALID_ANSWER".equals(error.getCode()) ? R.string.questionnaire_error_invalid_answer : R.string.questionnaire_error_required;
            getNavigator().showErrors(flowStepNumber, Collections.singletonMap(error.getQuestionId(), getContext().getString(message)));
            getNavigator().scrollToQuestion(flowStepNumber, error.getQuestionId());
            return;
        }
        if (position == adapter.getLastPage() && position + 1 < getPages().size()) {
            adapter.add(getPages().get(position + 1));
        }
        getNavigator().goToPage(position + 1);
    }

    /**
     * A page not yet passed (the pager can be swiped to the end page) is taken up first.
     */
    private void finish(boolean review) {
        int lastPage = adapter.getLastPage();
        if (lastPage < getPages().size() - 1 || adapter.getCurrentPageError(lastPage) != null) {
            getNavigator().goToPage(lastPage);
            next(lastPage);
        } else if (review) {
            getNavigator().goToPage(adapter.getReviewPageIndex());
            getNavigator().updateReviewPage();
        } else {
            getDataLayer().submitQuestionnaire(sendData);
            getNavigator().onQuestionnaireCompleted();
        }
    }

    /**
     * Back to the page of that flow step; the pages after it are passed again with Next.
     */
    public void onReviewQuestionClicked(String flowStepId) {
        int index = adapter.getPageIndex(getDataLayer().getQuestionnairePageFromFlowStepId(flowStepId));
        adapter.removeItemsUntilPage(index + 1);
        getNavigator().goToPage(index);
    }
}
