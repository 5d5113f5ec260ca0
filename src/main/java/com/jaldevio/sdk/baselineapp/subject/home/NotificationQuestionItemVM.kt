/*
 * A view model for one questionnaire row on the home screen. It holds the row's id, global id,
 * name, start date and status label in observable fields, and decides what a tap does. On creation
 * and on each later refresh it sets the status label. The medication and symptom ongoing
 * questionnaires go straight to the to-do text; every other questionnaire takes its text from the
 * data layer's status for today, delivered on the main thread. A tap compares that label with the
 * string resources to decide whether to offer resume or restart, clear the stored session, or just
 * open the questionnaire through the navigator.
 */
package com.jaldevio.sdk.baselineapp.subject.home

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

import com.jaldevio.sdk.baselineapp.R
import com.jaldevio.sdk.baselineapp.utils.Analytics.AnalyticsEvent
import com.jaldevio.sdk.baselineapp.utils.Analytics.AnalyticsHelper
import com.jaldevio.sdk.baselineapp.utils.MedicationOngoingConstants
import com.jaldevio.sdk.baselineapp.utils.SymptomOngoingConstants
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionnaireStatus
import com.jaldevio.sdk.core.datalayer.study.QuestionnaireResumeStatus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class NotificationQuestionItemVM(private val context: Context,
                                 private val navigator: HomeNavigator,
                                 id: String,
                                 globalQuestionnaireId: String,
                                 questionnaireName: String,
                                 dateStarted: String?,
                                 private val ongoingValue: String?,
                                 private val ongoingOtherValue: String?, private val dataLayer: SubjectDataLayer) : BaseObservable() {

    var id: ObservableField<String> = ObservableField(id)
    var globalQuestionnaireId: ObservableField<String> = ObservableField(globalQuestionnaireId)
    var questionnaireName: ObservableField<String> = ObservableField(questionnaireName)
    /**
     * Starts empty and is filled by refreshQuestionnaireStatus. For a non-ongoing questionnaire it
     * stays empty until the data layer emits, so a tap before then matches neither the in-progress
     * text nor the to-do text and opens the questionnaire without clearing anything.
     */
    var questionnaireStatus: ObservableField<String> = ObservableField("")
    var dateStarted: ObservableField<String> = ObservableField(dateStarted)

    init {
        refreshQuestionnaireStatus()
    }

    fun refreshQuestionnaireStatus() {
        // The two ongoing questionnaires are always shown as to-do
        if (globalQuestionnaireId.get() != MedicationOngoingConstants.AssessmentGlobalId && globalQuestionnaireId.get() != SymptomOngoingConstants.AssessmentGlobalId) {
            // Each call subscribes anew and hands the subscription to dataLayer.register. Results
            // are moved to the main thread before the observable field is written.
            dataLayer.register(dataLayer.getGlobalQuestionnaireStatusForToday(globalQuestionnaireId.get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { status ->
                        when (status) {
                            // Each status maps to its resource string, and any status not listed
                            // here falls back to the to-do text.
                            QuestionnaireStatus.TODO -> questionnaireStatus.set(context.getString(R.string.subject_home_questionnaires_status_todo))
                            QuestionnaireStatus.IN_PROGRESS -> questionnaireStatus.set(context.getString(R.string.subject_home_questionnaires_status_in_progress))
                            QuestionnaireStatus.COMPLETE -> questionnaireStatus.set(context.getString(R.string.subject_home_questionnaires_status_submitted))
                            QuestionnaireStatus.PENDING -> questionnaireStatus.set(context.getString(R.string.subject_home_questionnaires_status_pending))
                            else -> questionnaireStatus.set(context.getString(R.string.subject_home_questionnaires_status_todo))
                        }
                    }))
        } else {
            questionnaireStatus.set(context.getString(R.string.subject_home_questionnaires_status_todo))
        }
    }

    fun onQuestionClicked(){
        AnalyticsHelper.getInstance(context).logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_NOTIFICATION_QUESTION_CLICKED)
        // The status is read back by comparing localized label text, so the text set in
        // refreshQuestionnaireStatus also serves as the state this method branches on.
        if (this.questionnaireStatus.get() == context.getString(R.string.subject_home_questionnaires_status_in_progress)) {

            when (dataLayer.getStudyQuestionnaireResumeStatus()) {
                QuestionnaireResumeStatus.RESUME_OPTION -> {
                    // Both dialog buttons share this listener. Restart (the negative button)
                    // clears the saved session first, while Resume keeps it, and either way the
                    // questionnaire is then opened.
                    val dialogClickListener = DialogInterface.OnClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            clearQuestionnaireSession()
                        }

                        questionnaireItemClicked()
                    }
                    val builder = AlertDialog.Builder(navigator.activity)
                    builder.setMessage(context.getString(R.string.subject_home_questionnaires_resume_questionnaire_dialog_content, context.getString(R.string.Assessment)))
                            .setPositiveButton(R.string.subject_home_questionnaires_status_resume, dialogClickListener)
                            .setNegativeButton(R.string.subject_home_questionnaires_status_restart, dialogClickListener)
                            .show()
                }
                // With NO_RESUME, an in-progress questionnaire always starts over, because its
                // session is cleared before it is opened.
                QuestionnaireResumeStatus.NO_RESUME -> {
                    clearQuestionnaireSession()
                    questionnaireItemClicked()
                }
                else -> questionnaireItemClicked()
            }
        } else if(questionnaireStatus.get() == context.getString(R.string.subject_home_questionnaires_status_todo)){
            // A to-do questionnaire is opened with any leftover session for this id cleared first.
            clearQuestionnaireSession()
            questionnaireItemClicked()
        } else {
            // Any other label, such as submitted, pending or the still-empty initial value, opens
            // the questionnaire without touching its session.
            questionnaireItemClicked()
        }
    }

    private fun questionnaireItemClicked() {
        when (globalQuestionnaireId.get()) {
            // The medication ongoing questionnaire passes ongoingValue with null as the other
            // value. The symptom one passes both values, and every other questionnaire passes only
            // its id.
            MedicationOngoingConstants.AssessmentGlobalId -> navigator.questionnaireItemClicked(id.get(), dateStarted.get(), ongoingValue, null)
            SymptomOngoingConstants.AssessmentGlobalId -> navigator.questionnaireItemClicked(id.get(), dateStarted.get(), ongoingValue, ongoingOtherValue)
            else -> navigator.questionnaireItemClicked(id.get())
        }
    }

    /**
     * Uses the row's id, so only the session stored for this questionnaire is cleared.
     */
    private fun clearQuestionnaireSession() {
        dataLayer.clearExistingQuestionnaireSession(id.get())
    }
}
