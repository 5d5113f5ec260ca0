/*
 * A bindable row model for one questionnaire in the full list. The constructor stores the
 * identifiers and ongoing values. For the medication and symptom ongoing assessments it sets a
 * fixed to-do status; for any other global id it subscribes to today's status and maps each value
 * to a colour resource and a status text. On a click, the displayed status text decides whether
 * the saved session is cleared, the user is asked, or the questionnaire opens directly.
 * questionnaireItemClicked then picks the navigator call by global id.
 */
package com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.utils.Analytics.AnalyticsEvent;
import com.jaldevio.sdk.baselineapp.utils.Analytics.AnalyticsHelper;
import com.jaldevio.sdk.baselineapp.utils.MedicationOngoingConstants;
import com.jaldevio.sdk.baselineapp.utils.SymptomOngoingConstants;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;
import com.jaldevio.sdk.core.datalayer.study.QuestionnaireResumeStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ViewAllQuestionnairesItemVM extends BaseObservable {

    private final SubjectDataLayer dataLayer;
    private Context context;

    private ViewAllQuestionnairesNavigator navigator;

    public ObservableField<String> questionnaireID = new ObservableField<>("");
    public ObservableField<String> globalId = new ObservableField<>("");
    public ObservableField<String> dateStarted = new ObservableField<>("");
    public ObservableField<String> questionnaireName = new ObservableField<>("");
    public ObservableField<String> questionnaireStatus = new ObservableField<>("");
    /**
     * Holds a colour resource id, not a resolved colour. getColour turns it into a colour value.
     */
    public ObservableInt statusColour = new ObservableInt();
    private String ongoingValue;
    private String ongoingOtherValue;

    public ViewAllQuestionnairesItemVM(Context context, ViewAllQuestionnairesNavigator navigator, String questionnaireId, String globalId, String dateStarted, String ongoingValue, String ongoingOtherValue, String questionnaireName, SubjectDataLayer dataLayer) {

        this.navigator = navigator;

        this.questionnaireID.set(questionnaireId);
        this.globalId.set(globalId);
        this.dateStarted.set(dateStarted);
        this.questionnaireName.set(questionnaireName);
        this.context = context;

        // The to-do colour is the default until the status stream emits or the ongoing branch
        // below changes it.
        this.statusColour.set(R.color.QuestionnaireList_ToDoColor);

        this.dataLayer = dataLayer;
        this.ongoingValue = ongoingValue;
        this.ongoingOtherValue = ongoingOtherValue;

        // These two questionnaires have no daily status; they always show as to-do
        if(globalId.equals(MedicationOngoingConstants.AssessmentGlobalId) || globalId.equals(SymptomOngoingConstants.AssessmentGlobalId)) {
            statusColour.set(R.color.QuestionnaireList_InProgressColor);
            questionnaireStatus.set(context.getString(R.string.subject_home_questionnaires_status_todo));
        }
        else {

            // The subscription is handed to the data layer's register. Until it emits,
            // questionnaireStatus stays empty.
            dataLayer.register(this.dataLayer.getGlobalQuestionnaireStatusForToday(globalId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> {
                        // COMPLETE, IN_PROGRESS and PENDING get their own colour and text. Any
                        // other status value falls through to to-do.
                        switch (status) {
                            case COMPLETE: {
                                statusColour.set(R.color.QuestionnaireList_SubmittedColor);
                                questionnaireStatus.set(context.getString(R.string.subject_questionnaires_status_submitted));
                                break;
                            }
                            case IN_PROGRESS: {
                                statusColour.set(R.color.QuestionnaireList_InProgressColor);
                                questionnaireStatus.set(context.getString(R.string.subject_questionnaires_status_in_progress));
                                break;
                            }
                            case PENDING: {
                                statusColour.set(R.color.QuestionnaireList_PendingColor);
                                questionnaireStatus.set(context.getString(R.string.subject_questionnaires_status_pending));
                                break;
                            }
                            default: {
                                statusColour.set(R.color.QuestionnaireList_ToDoColor);
                                questionnaireStatus.set(context.getString(R.string.subject_questionnaires_status_todo));
                                break;
                            }
                        }
                        // notifyChange is needed so the bound getColour is read again. getColour
                        // is derived from statusColour and does not notify on its own.
                        notifyChange();
                    }));
        }
    }

    @Bindable
    public int getColour() {
        return ContextCompat.getColor(context, statusColour.get());
    }

    /**
     * The click is logged to analytics first. Routing then compares the displayed text with string
     * resources, so changing those strings changes the behaviour. A row still showing empty status
     * text goes to the final branch and opens without touching the session.
     */
    public void onClickQuestionnaire(View v) {
        AnalyticsHelper.getInstance(context).logDateTimeEvent(AnalyticsEvent.SUBJECT_QUESTIONNAIRE_LIST_ITEM_CLICKED);
        if (questionnaireStatus.get().equals(context.getString(R.string.subject_questionnaires_status_in_progress))) {

            QuestionnaireResumeStatus questionnaireResumeStatus =  dataLayer.getStudyQuestionnaireResumeStatus();

            // With RESUME_OPTION a dialog asks the user. Positive resumes with the session kept;
            // negative clears the session first. Both then open the questionnaire.
            if (questionnaireResumeStatus.equals(QuestionnaireResumeStatus.RESUME_OPTION)) {
                // One listener serves both buttons; only the negative button clears before
                // opening.
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        clearQuestionnaireSession();
                    }
                    questionnaireItemClicked();
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(navigator.getActivity());
                builder.setMessage(
                        context.getString(R.string.subject_questionnaires_resume_questionnaire_dialog_content, context.getString(R.string.Assessment)))
                        .setPositiveButton(R.string.subject_questionnaires_status_resume, dialogClickListener)
                        .setNegativeButton(R.string.subject_questionnaires_status_restart, dialogClickListener)
                        .show();


            } else if (questionnaireResumeStatus.equals(QuestionnaireResumeStatus.NO_RESUME)) {
                // With NO_RESUME an in-progress session is always cleared before opening.
                clearQuestionnaireSession();
                questionnaireItemClicked();
            } else {
                // Any other resume status opens with the existing session kept.
                questionnaireItemClicked();
            }
        } else if (questionnaireStatus.get().equals(context.getString(R.string.subject_home_questionnaires_status_todo))) {
            clearQuestionnaireSession();
            questionnaireItemClicked();
        } else {
            questionnaireItemClicked();
        }
    }

    private void questionnaireItemClicked() {
        // The medication assessment passes its ongoing value and a null other value. The symptom
        // assessment passes both. Any other questionnaire opens by id alone.
        if(globalId.get().equals(MedicationOngoingConstants.AssessmentGlobalId))
            navigator.questionnaireItemClicked(questionnaireID.get(), dateStarted.get(), ongoingValue, null);
        else if(globalId.get().equals(SymptomOngoingConstants.AssessmentGlobalId))
            navigator.questionnaireItemClicked(questionnaireID.get(), dateStarted.get(), ongoingValue, ongoingOtherValue);
        else navigator.onQuestionnaireClicked(questionnaireID.get());
    }

    private void clearQuestionnaireSession() {

        // Clears any saved session for this questionnaire id through the data layer.
        dataLayer.clearExistingQuestionnaireSession(questionnaireID.get());
    }
}
