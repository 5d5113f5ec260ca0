/*
 * Runs a questionnaire as a paged screen and returns its outcome to the caller as an activity
 * result. The static factory methods put the questionnaire id, send and review flags, and an
 * optional subject, language, start date and ongoing values into intent extras. getArguments
 * copies those extras into fields, and instantiateViewModel hands the fields to QuestionnaireVM.
 * Page and review fragments register their controllers through onAttach and onDetach. The
 * QuestionnaireNavigator methods then map view model requests onto the view pager and onto
 * whichever controllers are registered.
 */
package com.jaldevio.sdk.baselineapp.questionnaires;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.jaldevio.sdk.baselineapp.BaselineApplication;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseSubjectActivityBinding;
import com.jaldevio.sdk.baselineapp.config.ApplicationConfiguration;
import com.jaldevio.sdk.baselineapp.databinding.ActivityQuestionnaireBinding;
import com.jaldevio.sdk.baselineapp.questionnaires.site.SiteQuestionnaireActivity;
import com.jaldevio.sdk.baselineapp.utils.OngoingData;
import com.jaldevio.sdk.core.datalayer.QuestionnaireDataLayer;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;

import java.util.HashMap;
import java.util.Map;

public class QuestionnaireActivity extends BaseSubjectActivityBinding<ActivityQuestionnaireBinding, QuestionnaireVM>
        implements QuestionnaireNavigator, QuestionnairePageFragment.QuestionnairePageFragmentListener, QuestionnaireReviewPageFragment.QuestionnaireReviewPageFragmentListener {

    /**
     * Extra keys are shared by the factory methods and getArguments, so each key must stay the
     * same in both places.
     */
    private static final String QUESTIONNAIRE_ID = "QUESTIONNAIRE_ID";
    private static final String START_DATE = "START_DATE";
    private static final String ONGOING_VALUE = "ONGOING_VALUE";
    private static final String ONGOING_OTHER_VALUE = "ONGOING_OTHER_VALUE";
    private static final String SUBJECT_ID = "SUBJECT_ID";
    private static final String LANGUAGE_ID = "LANGUAGE_ID";
    private static final String REVIEW = "REVIEW";
    private static final String SEND_DATA = "SEND_DATA";
    /**
     * These fields are filled by getArguments. If the intent has no extras at all, they keep their
     * Java defaults: null strings and false flags.
     */
    private String questionnaireId;
    private String startDate;
    private String ongoingValue;
    private String ongoingOtherValue;
    private String subjectId;
    private String languageId;
    private boolean showReview;
    private boolean sendData;

    /**
     * Holds the controllers of page fragments, keyed by flow step id. onDetach maps the id to null
     * instead of removing it, so a lookup returns null both for a detached page and for a page
     * that was never attached.
     */
    private Map<String, QuestionnairePageController> questionnairePageControllers = new HashMap<>();
    /**
     * Non-null only between the review fragment's onAttach and onDetach.
     */
    private ReviewPageController reviewPageController;


    /**
     * When sendData is false, the stored session for this questionnaire id is cleared before the
     * intent is built, so the screen starts with no earlier answers. When sendData is true, the
     * existing session is kept.
     */
    public static Intent launchLanguageQuestionnaire(Context context, String id, boolean sendData, boolean review, String languageId) {
        if (!sendData) {
            clearExistingQuestionnaire(context, id);
        }

        Intent intent = new Intent(context, QuestionnaireActivity.class);
        intent.putExtra(QUESTIONNAIRE_ID, id);
        intent.putExtra(SEND_DATA, sendData);
        intent.putExtra(REVIEW, review);
        intent.putExtra(LANGUAGE_ID, languageId);

        return intent;
    }

    /**
     * The returned intent comes from SiteQuestionnaireActivity and targets that class, not this
     * one.
     */
    public static Intent launchSiteQuestionnaire(Context context, String id, boolean sendData, boolean review) {
        return SiteQuestionnaireActivity.launchSiteQuestionnaire(context, id, sendData, review);
    }

    public static Intent launchSiteSubjectQuestionnaire(Context context, String id, boolean sendData, boolean review, String subjectId) {
        Intent intent = new Intent(context, QuestionnaireActivity.class);
        intent.putExtra(QUESTIONNAIRE_ID, id);
        intent.putExtra(SEND_DATA, sendData);
        intent.putExtra(REVIEW, review);
        intent.putExtra(SUBJECT_ID, subjectId);
        // The subject id is stored under SUBJECT_ID, which getArguments reads. It is also stored
        // under INTENT_SITE_SUBJECT_AUTH_SUBJECT_ID, which this class does not read.
        intent.putExtra(BaselineApplication.INTENT_SITE_SUBJECT_AUTH_SUBJECT_ID, subjectId);
        return intent;
    }

    /**
     * No start date or ongoing extras are set here, so getOngoingData later builds its OngoingData
     * from three nulls.
     */
    public static Intent launchSubjectQuestionnaire(Context context, String id, boolean sendData, boolean review) {
        Intent intent = new Intent(context, QuestionnaireActivity.class);
        intent.putExtra(QUESTIONNAIRE_ID, id);
        intent.putExtra(SEND_DATA, sendData);
        intent.putExtra(REVIEW, review);

        return intent;
    }


    /**
     * The start date and the ongoing values put here are what getOngoingData returns. The page
     * view models read them from there to prefill hidden text questions and heading models.
     */
    public static Intent launchSubjectQuestionnaire(Context context, String id, String startDate, String ongoingValue, String ongoingOtherValue, boolean sendData, boolean review) {
        Intent intent = new Intent(context, QuestionnaireActivity.class);
        intent.putExtra(QUESTIONNAIRE_ID, id);
        intent.putExtra(START_DATE, startDate);
        intent.putExtra(ONGOING_VALUE, ongoingValue);
        intent.putExtra(ONGOING_OTHER_VALUE, ongoingOtherValue);
        intent.putExtra(SEND_DATA, sendData);
        intent.putExtra(REVIEW, review);

        return intent;
    }

    /**
     * QuestionnairePageFragmentListener / QuestionnaireReviewPageFragmentListener implementation
     */

    @Override
    public void onAttach(String id, QuestionnairePageController controller) {
        // A second attach with the same flow step id replaces the earlier controller.
        this.questionnairePageControllers.put(id, controller);
    }

    @Override
    public void onAttach(ReviewPageController reviewPageController) {
        this.reviewPageController = reviewPageController;
    }

    /*
     * Activity lifecycle
     */

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(getActivity().getResources().getString(R.string.Assessment), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For CLOSE_SITE_SUBJECT_AUTH_REQUEST_CODE, only a cancel is acted on: the cancel is passed to this
        // activity's caller and the screen closes. Other results for that code are dropped and
        // never handed to super.
        if (requestCode == BaselineApplication.CLOSE_SITE_SUBJECT_AUTH_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_CANCELED) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * QuestionnairePageFragmentListener / QuestionnaireReviewPageFragmentListener implementation
     */

    @Override
    public void onDetach(String id, QuestionnairePageController controller) {
        // The id stays in the map with a null value, so scrollToQuestion and showErrors do nothing
        // for this page until it attaches again.
        this.questionnairePageControllers.put(id, null);
    }

    @Override
    public void onDetach(ReviewPageController controller) {
        this.reviewPageController = null;
    }

    @Override
    public int getPageIndex() {
        // With n question pages, positions 0 to n-1 are question pages, n is the end page and n+1
        // is the review page.
        return binding.vpMain.getCurrentItem();
    }

    @Override
    public QuestionnaireDataLayer getQuestionnaireDataLayer() {
        return getViewModel().getDataLayer();
    }

    @Override
    public void goToPage(int index) {
        // The second argument asks the pager to scroll smoothly instead of jumping.
        binding.vpMain.setCurrentItem(index, true);
    }

    @Override
    public QuestionnaireNavigator getQuestionnaireNavigator() {
        return this;
    }

    /**
     * Sets the OK result before leaving the questionnaire.
     */
    @Override
    public void onBackPressed() {
        // The result is set before super runs, so it is already in place when the activity
        // finishes.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button is handled as back. The item is still passed to super
        // afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onQuestionnaireCompleted() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void reviewQuestionClicked(String flowStepId) {
        getViewModel().onReviewQuestionClicked(flowStepId);
    }

    @Override
    public void finishQuestionnaire() {
        finish();
    }

    @Override
    public OngoingData getOngoingData() {
        // A new object is built on every call from the launch extras.
        return new OngoingData(startDate, ongoingValue, ongoingOtherValue);
    }

    @Override
    public void scrollToQuestion(int flowStepNumber, String questionId) {
        // The flow step number is resolved to its page through the view model, and the page's flow
        // step id then picks the controller. If that page's fragment is not attached, the request
        // is dropped.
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
        // Does nothing while the review fragment is not attached.
        if (reviewPageController != null)
            reviewPageController.updateReviewPage();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_questionnaire;
    }

    @Override
    protected void getArguments() {
        // The defaults on the two boolean reads below apply only when the intent carries some
        // extras. With no extras, showReview and sendData both stay false.
        if (getIntent().getExtras() != null) {
            questionnaireId = getIntent().getStringExtra(QUESTIONNAIRE_ID);
            startDate = getIntent().getStringExtra(START_DATE);
            ongoingValue = getIntent().getStringExtra(ONGOING_VALUE);
            ongoingOtherValue = getIntent().getStringExtra(ONGOING_OTHER_VALUE);
            subjectId = getIntent().getStringExtra(SUBJECT_ID);
            languageId = getIntent().getStringExtra(LANGUAGE_ID);
            // A missing REVIEW extra falls back to the application configuration. A missing
            // SEND_DATA extra falls back to true.
            showReview = getIntent().getBooleanExtra(REVIEW, ApplicationConfiguration.getShowQuestionnaireReviewScreen());
            sendData = getIntent().getBooleanExtra(SEND_DATA, true);
        }
    }

    @Override
    protected QuestionnaireVM instantiateViewModel() {
        // Uses the fields filled by getArguments, so those must already be read when the view
        // model is created.
        return new QuestionnaireVM(getApplicationContext(), questionnaireId, this, subjectId, languageId, sendData, showReview);
    }

    @Override
    protected void setBinding(ActivityQuestionnaireBinding binding, QuestionnaireVM viewModel) {
        binding.setVm(viewModel);
    }


    private static void clearExistingQuestionnaire(Context context, String questionnaireId) {
        SubjectDataLayer.clearExistingQuestionnaireSession(context, questionnaireId);
    }
}
