/*
 * Reads questionnaire sessions and questions through the application's data connector and builds
 * lists of ongoing medication and symptom entries. Each ongoing function loads two questionnaires:
 * diary sessions, kept only when their finished answer is "1", and follow-up sessions, kept only
 * when SubmittedAt is non-zero. A diary session survives only if no kept follow-up has the same
 * start-date answer string, so that string links the two.
 */
package com.jaldevio.sdk.baselineapp.utils

import android.content.Context

import com.jaldevio.sdk.baselineapp.BaselineApplication
import com.jaldevio.sdk.core.util.LanguageUtil
import com.jaldevio.sdk.db.model.Question
import com.jaldevio.sdk.db.model.QuestionnaireSession
import com.jaldevio.sdk.db.query.SDKQuery

import org.joda.time.DateTime

/**
 * Matches on GlobalQuestionnaireId and orders by CompletedAt, ascending unless sortAscending is
 * false.
 */
fun getQuestionnaireSubmissions(
    context: Context,
    globalQuestionnaireId: String,
    after: DateTime? = null,
    before: DateTime? = null,
    depth: Int = Int.MAX_VALUE,
    sortAscending: Boolean = true,
): List<QuestionnaireSession> {
    val dataConnector = BaselineApplication.getDataConnector(context)
    val query = SDKQuery
        .with(QuestionnaireSession::class.java)
        .equal("GlobalQuestionnaireId", globalQuestionnaireId)
        .sort("CompletedAt", sortAscending)
        .depth(depth)
    // The time bounds apply only when given and are compared as epoch milliseconds against
    // CompletedAt.
    if (after != null) query.greaterThan("CompletedAt", after.millis)
    if (before != null) query.lessThan("CompletedAt", before.millis)
    return dataConnector.queryListSync(query)
}

/**
 * Returns the Question whose QuestionGlobalIdentifier matches, or null when none is found.
 */
fun getAssessmentQuestion(context: Context, globalQuestionId: String): Question? {
    val dataConnector = BaselineApplication.getDataConnector(context)
    return dataConnector.querySync(
        SDKQuery
            .with(Question::class.java)
            .equal("QuestionGlobalIdentifier", globalQuestionId)
    )
}

fun getOngoingMedicationAssessments(context: Context): List<OngoingData> {
    // A follow-up with SubmittedAt of 0 is dropped here, so it cannot hide a diary entry below.
    val medicationSubmissions = getQuestionnaireSubmissions(
        context,
        MedicationOngoingConstants.AssessmentGlobalId
    ).filter { it.SubmittedAt != 0L }
    return getQuestionnaireSubmissions(
        context,
        MedicationDiaryConstants.AssessmentGlobalId
    ).filter {
        // A diary whose start-date answer is "A" is dropped when any submitted follow-up answered
        // AnswerStartDateGlobalId with exactly "A".
        it.Answers.any { it.GlobalQuestionId == MedicationDiaryConstants.finishedQuestionGlobalId && it.Answer == "1" }
    }.filter { medDiary ->
        medDiary.Answers.any { medDiaryItem ->
            medDiaryItem.GlobalQuestionId == MedicationDiaryConstants.QuestionStartDateGlobalId && medicationSubmissions.none { submission ->
                submission.Answers.any { submissionItem ->
                    submissionItem.GlobalQuestionId == MedicationOngoingConstants.AnswerStartDateGlobalId && submissionItem.Answer == medDiaryItem.Answer
                }
            }
        }
    }.map {
        val startDate =
            it.Answers.firstOrNull { that -> that.GlobalQuestionId == MedicationDiaryConstants.QuestionStartDateGlobalId }?.Answer
        val medicationName =
            it.Answers.firstOrNull { that -> that.GlobalQuestionId == MedicationDiaryConstants.QuestionRecordGlobalId }?.Answer
        // Missing answers become null fields; the start date goes first and the medication
        // answer second.
        OngoingData(startDate, medicationName, null)
    }
}

fun getOngoingSymptomAssessments(context: Context): List<OngoingData> {
    // Loaded once for option lookups; if it is null, the !! below throws as soon as any session
    // passes the filters.
    val symptomQuestion =
        getAssessmentQuestion(context, SymptomDiaryConstants.QuestionRecordedGlobalId)

    val symptomSubmissions = getQuestionnaireSubmissions(
        context,
        SymptomOngoingConstants.AssessmentGlobalId
    ).filter { it.SubmittedAt != 0L }

    return getQuestionnaireSubmissions(
        context,
        SymptomDiaryConstants.AssessmentGlobalId
    ).filter {
        it.Answers.any { it.GlobalQuestionId == SymptomDiaryConstants.finishedQuestionGlobalId && it.Answer == "1" }
    }.filter { symptomBefore ->
        symptomBefore.Answers.any { symptomBeforeItem ->
            symptomBeforeItem.GlobalQuestionId == SymptomDiaryConstants.QuestionStartDateGlobalId && symptomSubmissions.none { submission ->
                submission.Answers.any { submissionItem ->
                    submissionItem.GlobalQuestionId == SymptomOngoingConstants.AnswerStartDateGlobalId && submissionItem.Answer == symptomBeforeItem.Answer
                }
            }
        }
    }.let {
        // Count occurrences per symptom to append (1), (2), etc
        val otherMap = mutableMapOf<Int?, Int>()
        // Sessions arrive in ascending CompletedAt order, so two sessions recorded with value 3
        // get "(1)" and "(2)" in that order, while a later value 5 starts again at "(1)".
        it.map { symptom ->
            val symptomValue =
                symptom.Answers.firstOrNull { that -> that.GlobalQuestionId == SymptomDiaryConstants.QuestionRecordedGlobalId }?.Answer?.toInt()
            val symptomOption = symptomQuestion!!.QuestionOptions.firstOrNull { it.Value == symptomValue }
            // The recorded answer must be present and parse as an Int, or this throws.
            otherMap[symptomValue!!] = (otherMap[symptomValue] ?: 0) + 1
            val symptomIdString =
                StringUtils.fromHtmlToString(LanguageUtil.getContentFromTranslation(context, symptomOption?.OptionText)) +
                        " (${otherMap[symptomValue]})"
            // Only value 6 also reads the QuestionRecordedOtherGlobalId answer, which must exist
            // and becomes the third field; every other value gets null there.
            if (symptomValue == 6) {
                val date =
                    symptom.Answers.firstOrNull { that -> that.GlobalQuestionId == SymptomDiaryConstants.QuestionStartDateGlobalId }?.Answer
                val otherSymptom =
                    symptom.Answers.firstOrNull { that -> that.GlobalQuestionId == SymptomDiaryConstants.QuestionRecordedOtherGlobalId }!!.Answer

                OngoingData(date, symptomIdString, otherSymptom)
            } else {
                val date =
                    symptom.Answers.firstOrNull { that -> that.GlobalQuestionId == SymptomDiaryConstants.QuestionStartDateGlobalId }?.Answer
                OngoingData(date, symptomIdString, null)
            }
        }
    }
}
