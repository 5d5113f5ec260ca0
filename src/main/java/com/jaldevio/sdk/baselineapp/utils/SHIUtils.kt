/*
 * Builds the combined questionnaire list for the baseline app, decides which dependent questions
 * are disabled, and schedules reminders. getAllQuestionnairesIncludingOngoing lists ongoing
 * medications, then ongoing symptoms, then the diary and dosing regimen questionnaires.
 * checkQuestionDisabled maps a dependent question to the controlling question and answer that
 * decide it, through two private answer checks. setupReminderTiming saves the chosen reminder in
 * shared preferences before it schedules a repeating alarm.
 */
package com.jaldevio.sdk.baselineapp.utils

import android.content.Context

import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireData
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession
import com.jaldevio.sdk.db.model.Questionnaire
import com.jaldevio.sdk.db.model.SubjectCapturePoint
import com.pushwoosh.internal.platform.AndroidPlatformModule

/**
 * questionnaires must be non-null and must hold the ongoing medication and symptom assessments
 * whenever ongoing entries of that kind exist; otherwise a !! throws NullPointerException.
 */
fun getAllQuestionnairesIncludingOngoing(
    context: Context,
    questionnaires: List<Questionnaire>?
): MutableList<QuestionnaireData> {

    // Each ongoing medication becomes an entry under the ongoing medication questionnaire's name
    // and Id, with its start date and recorded value; the last field stays null, unlike the
    // symptom entries.
    val medications = getOngoingMedicationAssessments(context).map {
        QuestionnaireData(
            questionnaires?.find { it.QuestionnaireGlobalIdentifier == MedicationOngoingConstants.AssessmentGlobalId }!!.Name,
            questionnaires.find { it.QuestionnaireGlobalIdentifier == MedicationOngoingConstants.AssessmentGlobalId }!!.Id,
            MedicationOngoingConstants.AssessmentGlobalId,
            it.startDate,
            it.valueRecorded,
            null
        )
    }.toMutableList()

    val symptoms = getOngoingSymptomAssessments(context).map {
        QuestionnaireData(
            questionnaires?.find { it.QuestionnaireGlobalIdentifier == SymptomOngoingConstants.AssessmentGlobalId }!!.Name,
            questionnaires.find { it.QuestionnaireGlobalIdentifier == SymptomOngoingConstants.AssessmentGlobalId }!!.Id,
            SymptomOngoingConstants.AssessmentGlobalId,
            it.startDate,
            it.valueRecorded,
             it.otherValueRecorded
        )
    }
    // medications doubles as the result list, so symptom entries follow medication entries.
    medications.addAll(symptoms)
    val completedAssessments = questionnaires?.filter {
        it.QuestionnaireGlobalIdentifier == MedicationDiaryConstants.AssessmentGlobalId ||
        it.QuestionnaireGlobalIdentifier == SymptomDiaryConstants.AssessmentGlobalId ||
        it.QuestionnaireGlobalIdentifier == DosingRegimenConstants.AssessmentGlobalId
    }?.map {
        // These entries come straight from questionnaire definitions, so they have no start date
        // or recorded values.
        QuestionnaireData(
            it.Name,
            it.Id,
            it.QuestionnaireGlobalIdentifier,
            null,
            null,
            null
        )
    }
    medications.addAll(completedAssessments!!)
    return medications

}

/**
* Returns whether the question with the given global id is disabled, based on the answer to a related question.
*/
fun checkQuestionDisabled(
    sessions: List<QuestionAnswerSession>,
    globalId: String
): Boolean {
    // Ids not listed fall to else and are never disabled. Example: the medication form "other"
    // question stays enabled only when the form answer is exactly "7"; a missing, empty or
    // different answer disables it.
    return when (globalId) {
        SymptomDiaryConstants.QuestionStopDateGlobalId -> checkQuestionMatches(
            sessions,
            SymptomDiaryConstants.finishedQuestionGlobalId, "1"
        )
        MedicationDiaryConstants.QuestionFormOther -> checkQuestionNotMatching(
            sessions,
            MedicationDiaryConstants.QuestionForm, "7"
        )
        MedicationDiaryConstants.QuestionStopDateGlobalId -> checkQuestionMatches(
            sessions,
            MedicationDiaryConstants.finishedQuestionGlobalId, "1"
        )

        MedicationDiaryConstants.QuestionRouteOther -> checkQuestionNotMatching(
            sessions,
            MedicationDiaryConstants.QuestionRoute, "12"
        )

        MedicationDiaryConstants.QuestionUnitOther -> checkQuestionNotMatching(
            sessions,
            MedicationDiaryConstants.QuestionUnit, "6"
        )
        MedicationDiaryConstants.QuestionFrequencyOther -> checkQuestionNotMatching(
            sessions,
            MedicationDiaryConstants.QuestionFrequency, "8"
        )
        SymptomDiaryConstants.QuestionRecordedOtherGlobalId -> checkQuestionNotMatching(
            sessions,
            SymptomDiaryConstants.QuestionRecordedGlobalId, "6"
        )
        DosingRegimenConstants.QuestionOther -> checkQuestionNotMatching(
            sessions,
            DosingRegimenConstants.QuestionReason, "4"
        )
        MedicationDiaryConstants.MedTreatPreventNote -> checkQuestionNotMatching(
            sessions,
            MedicationDiaryConstants.QuestionMedTreatPrevent, "1"
        )
        else -> false

    }
}

/**
 * True when the answer equals value or is empty; a missing session or a null answer gives false.
 */
private fun checkQuestionMatches(
    questions: List<QuestionAnswerSession>,
    globalId: String,
    value: String
): Boolean {
    val answerValue = questions.find { it.globalQuestionId == globalId }?.questionAnswer?.Answer
    return answerValue == value || answerValue == ""
}

/**
 * True when the answer differs from value, which includes a missing session or a null answer (null
 * != value).
 */
private fun checkQuestionNotMatching(
    questions: List<QuestionAnswerSession>,
    globalId: String,
    value: String
): Boolean {
    val answerValue = questions.find { it.globalQuestionId == globalId }?.questionAnswer?.Answer
    return answerValue != value || answerValue == ""
}

/**
 * Does nothing when no capture point has the reminder title.
 */
fun setupReminderTiming(capturePoints: List<SubjectCapturePoint>) {

    val reminderCapturePoint = capturePoints.find {
        it.Title == SHIConstants.reminderCapturePointTitle
    }

    if (reminderCapturePoint != null) {

        // Comparing with the stored value first means repeated calls with the same Data do not
        // reschedule; the value is saved before scheduling, so the next call sees it.
        if (SharedPrefHelper.getString(AndroidPlatformModule.getApplicationContext(), SHIConstants.reminderScheduled) != reminderCapturePoint.Data) {
            SharedPrefHelper.putString(AndroidPlatformModule.getApplicationContext(), SHIConstants.reminderScheduled, reminderCapturePoint.Data)
            // The two branches differ only in the last argument: 28 for the 28-day global id, 14
            // for any other Data.
            if (reminderCapturePoint.Data == SHIConstants.reminderCapturePoint28DayGlobalId) {
                AlarmScheduler.scheduleRepeatingAlarm(
                    AndroidPlatformModule.getApplicationContext(),
                    12,
                    0,
                    0,
                    SHIConstants.REMINDER_ALERT,
                    28
                )
            } else {
                AlarmScheduler.scheduleRepeatingAlarm(
                    AndroidPlatformModule.getApplicationContext(),
                    12,
                    0,
                    0,
                    SHIConstants.REMINDER_ALERT,
                    14
                )
            }
        }
    }
}
