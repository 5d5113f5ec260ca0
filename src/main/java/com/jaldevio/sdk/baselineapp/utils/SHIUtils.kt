package com.jaldevio.sdk.baselineapp.utils

import android.content.Context

import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireData
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession
import com.jaldevio.sdk.db.model.Questionnaire
import com.jaldevio.sdk.db.model.SubjectCapturePoint
import com.pushwoosh.internal.platform.AndroidPlatformModule

/**
 * Builds the list in a fixed order: ongoing medication entries, then ongoing symptom entries, then
 * one entry per matching completed questionnaire. Throws if questionnaires is null.
 */
fun getAllQuestionnairesIncludingOngoing(
    context: Context,
    questionnaires: List<Questionnaire>?
): MutableList<QuestionnaireData> {

    // The lookups with !! run only once per ongoing entry, so a missing questionnaire throws only
    // when there is at least one ongoing assessment of that kind.
    val medications = getOngoingMedicationAssessments(context).map {
        QuestionnaireData(
            questionnaires?.find { it.QuestionnaireGlobalIdentifier == "0512e9d2-ccb3-41ff-acc6-3d18baff163a" }!!.Name,
            questionnaires.find { it.QuestionnaireGlobalIdentifier == "0512e9d2-ccb3-41ff-acc6-3d18baff163a" }!!.Id,
            "0512e9d2-ccb3-41ff-acc6-3d18baff163a",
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
    // The medications list doubles as the result, which is why it must stay first.
    medications.addAll(symptoms)
    // Completed entries carry no start date or recorded values; only name, id and global id are
    // set.
    val completedAssessments = questionnaires?.filter {
        it.QuestionnaireGlobalIdentifier == "152b1e33-283c-42a0-9c1a-1157fb62d323" ||
        it.QuestionnaireGlobalIdentifier == SymptomDiaryConstants.AssessmentGlobalId ||
        it.QuestionnaireGlobalIdentifier == "4482df64-2eb1-4750-a0be-c224ce4018d2"
    }?.map {
        QuestionnaireData(
            it.Name,
            it.Id,
            it.QuestionnaireGlobalIdentifier,
            null,
            null,
            null
        )
    }
    // Throws here when questionnaires is null, even if there are no ongoing entries.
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
    // Unknown ids fall through to false, so any question not listed is never disabled.
    return when (globalId) {
        SymptomDiaryConstants.QuestionStopDateGlobalId -> checkQuestionMatches(
            sessions,
            SymptomDiaryConstants.finishedQuestionGlobalId, "1"
        )
        "e0294568-2b8d-4c45-8d21-e9112160d78a" -> checkQuestionNotMatching(
            sessions,
            "96de6a83-0148-4cb7-b356-44412623ec24", "7"
        )
        "a39304e2-2151-407a-ab62-4aac35f72b18" -> checkQuestionMatches(
            sessions,
            "0fce8aa0-a52c-41a0-8777-88584b8abcbc", "1"
        )

        "26f86184-a9d0-41a3-9060-82b9a3575201" -> checkQuestionNotMatching(
            sessions,
            "966fa1a4-673d-4a37-b138-dd33e2e2f5d9", "12"
        )

        "ebb6fcc5-de62-46ad-92f4-0c369fe51e15" -> checkQuestionNotMatching(
            sessions,
            "87873dce-c19e-4107-bdd5-bccea6cfb3db", "6"
        )
        "09807a8d-ac57-468f-a128-a7e39cb0f3fd" -> checkQuestionNotMatching(
            sessions,
            "44524ac3-de0a-48cc-aa73-d748311995db", "8"
        )
        SymptomDiaryConstants.QuestionRecordedOtherGlobalId -> checkQuestionNotMatching(
            sessions,
            SymptomDiaryConstants.QuestionRecordedGlobalId, "6"
        )
        "6bf6ee34-1134-427d-82b7-64d9837422fc" -> checkQuestionNotMatching(
            sessions,
            "9b763d97-b6e0-4c5d-9cbe-bcbee9ecc9ab", "4"
        )
        "60833c07-73a5-46d2-8424-3f0dafec0617" -> checkQuestionNotMatching(
            sessions,
            "3e47e72d-332c-48a8-8b99-3ce530adc75e", "1"
        )
        else -> false

    }
}

/**
 * Disabled when the related answer equals value or is empty; an absent question gives false.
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
 * Disabled unless the related answer equals value. An absent question yields null, which also
 * disables. For example, with "7": answer "7" enables, while "3", "" or no answer disables.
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
 * Does nothing when no capture point has this exact title.
 */
fun setupReminderTiming(capturePoints: List<SubjectCapturePoint>) {

    val supportedFeatures = capturePoints.find {
        it.Title == "How often would the subject like to receive reminders?"
    }

    if (supportedFeatures != null) {

        // The stored value is written before scheduling, so repeated calls with the same choice
        // never reschedule.
        if (SharedPrefHelper.getString(AndroidPlatformModule.getApplicationContext(), "reminder-scheduled") != supportedFeatures.Data) {
            SharedPrefHelper.putString(AndroidPlatformModule.getApplicationContext(), "reminder-scheduled", supportedFeatures.Data)
            // The two branches differ only in the last argument: 28 for this choice, 14 for any
            // other.
            if (supportedFeatures.Data == "e87f2156-94b0-4d69-ace7-81acb2d2ad19") {
                AlarmScheduler.scheduleRepeatingAlarm(
                    AndroidPlatformModule.getApplicationContext(),
                    12,
                    0,
                    0,
                    0,
                    28
                )
            } else {
                AlarmScheduler.scheduleRepeatingAlarm(
                    AndroidPlatformModule.getApplicationContext(),
                    12,
                    0,
                    0,
                    0,
                    14
                )
            }
        }
    }
}
