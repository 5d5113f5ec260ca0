/*
 * An activity that hosts the questionnaire list fragment and serves as its navigator. Both open
 * callbacks start the questionnaire activity with the configured review-screen setting and then
 * finish, so going back does not return to this list.
 */
package com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires;

import android.os.Bundle;
import android.view.MenuItem;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseSubjectActivity;
import com.jaldevio.sdk.baselineapp.config.ApplicationConfiguration;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireActivity;

public class ViewQuestionnairesActivity extends BaseSubjectActivity implements ViewAllQuestionnairesNavigator {

    /**
     * This container must exist in activity_view_questionnaires, because the list fragment is
     * added into it.
     */
    private static final int FRAGMENT_CONTAINER_ID = R.id.QuestionnaireListContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_questionnaires);
        initToolbar(getString(R.string.Assessments), true);
        // This comes after setContentView so the fragment container is already in the view
        // hierarchy when the fragment is added.
        initialiseViews();
    }

    public void initialiseViews() {
        addFragment(FRAGMENT_CONTAINER_ID, ViewQuestionnairesFragment.getInstance(), ViewQuestionnairesFragment.class.getSimpleName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes the activity. The event is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onQuestionnaireClicked(String questionnaireID) {
        startActivity(QuestionnaireActivity.launchSubjectQuestionnaire(this, questionnaireID, true, ApplicationConfiguration.getShowQuestionnaireReviewScreen()));
        finish();
    }

    @Override
    public void questionnaireItemClicked(String questionnaireID, String dateStarted, String ongoingValue, String ongoingOtherValue) {
        // Unlike onQuestionnaireClicked, this also carries the start date and ongoing values used
        // for the ongoing assessments.
        startActivity(QuestionnaireActivity.launchSubjectQuestionnaire(this, questionnaireID, dateStarted, ongoingValue, ongoingOtherValue, true,
                ApplicationConfiguration.getShowQuestionnaireReviewScreen()));
        finish();
    }
}
