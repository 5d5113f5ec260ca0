/*
 * Runs a questionnaire as a site screen and connects a QuestionnaireVM to the fragments that show
 * its pages. The VM is built from the intent extras that launchSiteQuestionnaire writes, and this
 * activity is passed to it as the navigator. Page fragments and the review fragment register their
 * controllers through onAttach and onDetach. Later calls such as scrollToQuestion, showErrors and
 * updateReviewPage therefore reach only fragments that are currently attached, and are dropped
 * otherwise. Paging goes through the view pager vpMain, and the questionnaire ends through
 * onQuestionnaireCompleted or finishQuestionnaire.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.site;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseSiteActivityBinding;
import com.jaldevio.sdk.baselineapp.config.ApplicationConfiguration;
import com.jaldevio.sdk.baselineapp.databinding.ActivityQuestionnaireBinding;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireNavigator;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageController;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageFragment;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireReviewPageFragment;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireVM;
import com.jaldevio.sdk.baselineapp.questionnaires.ReviewPageController;
import com.jaldevio.sdk.baselineapp.utils.OngoingData;
import com.jaldevio.sdk.core.datalayer.QuestionnaireDataLayer;

import java.util.HashMap;
import java.util.Map;

/**
 * A questionnaire answered on the site's behalf for the app's subject: the questionnaire screen as
 * a site screen, so the site auth screen shows over it instead of the subject's PIN.
 */
public class SiteQuestionnaireActivity extends BaseSiteActivityBinding<ActivityQuestionnaireBinding, QuestionnaireVM>
        implements QuestionnaireNavigator, QuestionnairePageFragment.QuestionnairePageFragmentListener,
        QuestionnaireReviewPageFragment.QuestionnaireReviewPageFragmentListener {

    private static final String QUESTIONNAIRE_ID = "QUESTIONNAIRE_ID";
    private static final String REVIEW = "REVIEW";
    private static final String SEND_DATA = "SEND_DATA";

    /**
     * Keyed by the flow step Id of each page; onAttach fills it, and scrollToQuestion and
     * showErrors read it.
     */
    private final Map<String, QuestionnairePageController> questionnairePageControllers = new HashMap<>();
    private ReviewPageController reviewPageController;

    /**
     * Both flags are always written here, so the defaults in instantiateViewModel apply only when
     * the activity is started by an intent built elsewhere.
     */
    public static Intent launchSiteQuestionnaire(Context context, String id, boolean sendData, boolean review) {
        Intent intent = new Intent(context, SiteQuestionnaireActivity.class);
        intent.putExtra(QUESTIONNAIRE_ID, id);
        intent.putExtra(SEND_DATA, sendData);
        intent.putExtra(REVIEW, review);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_questionnaire;
    }

    @Override
    protected QuestionnaireVM instantiateViewModel() {
        // When an extra is absent, SEND_DATA falls back to true and REVIEW falls back to the app
        // configuration.
        return new QuestionnaireVM(getApplicationContext(), getIntent().getStringExtra(QUESTIONNAIRE_ID), this, null, null,
                getIntent().getBooleanExtra(SEND_DATA, true),
                getIntent().getBooleanExtra(REVIEW, ApplicationConfiguration.getShowQuestionnaireReviewScreen()));
    }

    @Override
    protected void setBinding(ActivityQuestionnaireBinding binding, QuestionnaireVM viewModel) {
        binding.setVm(viewModel);
    }

    @Override
    public void onAttach(String id, QuestionnairePageController controller) {
        questionnairePageControllers.put(id, controller);
    }

    @Override
    public void onDetach(String id, QuestionnairePageController controller) {
        // The key stays mapped to null, so a later lookup for that page returns null and the
        // callers skip it.
        questionnairePageControllers.put(id, null);
    }

    @Override
    public void onAttach(ReviewPageController controller) {
        reviewPageController = controller;
    }

    @Override
    public void onDetach(ReviewPageController controller) {
        reviewPageController = null;
    }

    @Override
    public QuestionnaireDataLayer getQuestionnaireDataLayer() {
        return getViewModel().getDataLayer();
    }

    @Override
    public QuestionnaireNavigator getQuestionnaireNavigator() {
        return this;
    }

    @Override
    public int getPageIndex() {
        return binding.vpMain.getCurrentItem();
    }

    @Override
    public void goToPage(int index) {
        // true makes the pager animate the move to the new page.
        binding.vpMain.setCurrentItem(index, true);
    }

    @Override
    public void onQuestionnaireCompleted() {
        // The result is set before finish so that the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void reviewQuestionClicked(String flowStepId) {
        getViewModel().onReviewQuestionClicked(flowStepId);
    }

    @Override
    public void finishQuestionnaire() {
        // Closes without setting a result, so the caller gets Android's default RESULT_CANCELED.
        finish();
    }

    @Override
    public OngoingData getOngoingData() {
        return new OngoingData(null, null, null);
    }

    @Override
    public void scrollToQuestion(int flowStepNumber, String questionId) {
        // flowStepNumber is turned into the page's flow step Id, which is the key the page
        // fragment registered under; a page that is not attached has no controller, and the call
        // does nothing.
        QuestionnairePageController controller = questionnairePageControllers.get(getViewModel().getPage(flowStepNumber).getDBFlowStep().Id);
        if (controller != null)
            controller.scrollToQuestion(questionId);
    }

    @Override
    public void showErrors(int flowStepNumber, Map<String, String> errors) {
        QuestionnairePageController controller = questionnairePageControllers.get(getViewModel().getPage(flowStepNumber).getDBFlowStep().Id);
        if (controller != null)
            controller.showErrors(errors);
    }

    @Override
    public void updateReviewPage() {
        if (reviewPageController != null)
            reviewPageController.updateReviewPage();
    }
}
