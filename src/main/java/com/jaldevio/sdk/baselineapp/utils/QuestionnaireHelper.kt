package com.jaldevio.sdk.baselineapp.utils

import android.content.Context

import com.jaldevio.sdk.baselineapp.BaselineApplication
import com.jaldevio.sdk.core.util.LanguageUtil
import com.jaldevio.sdk.db.model.Question
import com.jaldevio.sdk.db.model.QuestionnaireSession
import com.jaldevio.sdk.db.query.SDKQuery

import org.joda.time.DateTime

/**
 * Both bounds are strict, compared against CompletedAt in epoch millis; a null bound leaves that
 * side open. Results are ordered by CompletedAt, so callers see entries in completion order.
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
    if (after != null) query.greaterThan("CompletedAt", after.millis)
    if (before != null) query.lessThan("CompletedAt", before.millis)
    return dataConnector.queryListSync(query)
}

fun getAssessmentQuestion(context: Context, globalQuestionnaireId: String): Question? {
    val dataConnector = BaselineApplication.getDataConnector(context)
    return dataConnector.querySync(
        SDKQuery
            .with(Question::class.java)
            .equal("QuestionGlobalIdentifier", globalQuestionnaireId)
    )
}

fun getOngoingMedicationAssessments(context: Context): List<OngoingData> {
    val medicationSubmissions = getQuestionnaireSubmissions(
        context,
        "0512e9d2-ccb3-41ff-acc6-3d18baff163a"
    ).filter { it.SubmittedAt != 0L }
    return getQuestionnaireSubmissions(
        context,
        "152b1e33-283c-42a0-9c1a-1157fb62d323"
    ).filter {
        // Keeps only entries whose flag question was answered "1".
        it.Answers.any { it.GlobalQuestionId == "0fce8aa0-a52c-41a0-8777-88584b8abcbc" && it.Answer == "1" }
    }.filter { medDiary ->
        medDiary.Answers.any { medDiaryItem ->
            medDiaryItem.GlobalQuestionId == "d784a881-ab5a-4ecd-ad46-ee522213c7d3" && medicationSubmissions.none { submission ->
                submission.Answers.any { submissionItem ->
                    submissionItem.GlobalQuestionId == "a5dc93c3-952b-4de9-9835-5e697db90054" && submissionItem.Answer == medDiaryItem.Answer
                }
            }
        }
    }.map {
        val medicationId =
            it.Answers.firstOrNull { that -> that.GlobalQuestionId == "d784a881-ab5a-4ecd-ad46-ee522213c7d3" }?.Answer
        val medicationDate =
            it.Answers.firstOrNull { that -> that.GlobalQuestionId == "fe0d58bc-ad2a-49bc-82cd-ccb02edb16de" }?.Answer
        // Missing answers become null fields; the medication answer goes first and the date
        // second.
        OngoingData(medicationId, medicationDate, null)
    }
}

fun getOngoingSymptomAssessments(context: Context): List<OngoingData> {
    val symptomQuestion =
        getAssessmentQuestion(context, "9c53dede-6d38-46ff-9103-bcb34cb1dad7")

    val symptomSubmissions = getQuestionnaireSubmissions(
        context,
        "6c113375-dd1a-4f3f-9c6b-0138bd9ce80f"
    ).filter { it.SubmittedAt != 0L }

    return getQuestionnaireSubmissions(
        context,
        "4cc87173-49e8-433f-9174-7a77d9f79763"
    ).filter {
        it.Answers.any { it.GlobalQuestionId == "941813b2-cbb0-4de8-a257-c66483f4fe5d" && it.Answer == "1" }
    }.filter { symptomBefore ->
        symptomBefore.Answers.any { symptomBeforeItem ->
            symptomBeforeItem.GlobalQuestionId == "c28960a7-f599-4d42-b28e-334cdecb4324" && symptomSubmissions.none { submission ->
                submission.Answers.any { submissionItem ->
                    submissionItem.GlobalQuestionId == "0c2e5a45-2113-4894-ba69-18b9afe6e9ce" && submissionItem.Answer == symptomBeforeItem.Answer
                }
            }
        }
    }.let {
        // Count occurrences per symptom to append (1), (2), etc
        val otherMap = mutableMapOf<Int?, Int>()
        // Entries arrive oldest first, so repeated values are numbered in completion order: two
        // entries with value 3 get "(1)" and "(2)".
        it.map { symptom ->
            val symptomValue =
                symptom.Answers.firstOrNull { that -> that.GlobalQuestionId == "9c53dede-6d38-46ff-9103-bcb34cb1dad7" }?.Answer?.toInt()
            // Throws if the question is absent, the answer is missing, or the answer is not an
            // integer.
            val symptomId = symptomQuestion!!.QuestionOptions.firstOrNull { it.Value == symptomValue }
            otherMap[symptomValue!!] = (otherMap[symptomValue] ?: 0) + 1
            val symptomIdString =
                StringUtils.fromHtmlToString(LanguageUtil.getContentFromTranslation(context, symptomId?.OptionText)) +
                        " (${otherMap[symptomValue]})"
            // Only value 6 reads the extra free-text answer, which must exist or this throws.
            if (symptomValue == 6) {
                val date =
                    symptom.Answers.firstOrNull { that -> that.GlobalQuestionId == "c28960a7-f599-4d42-b28e-334cdecb4324" }?.Answer
                val otherSymptom =
                    symptom.Answers.firstOrNull { that -> that.GlobalQuestionId == "30d7b43e-87b9-41ce-ae90-2f0253fc9546" }!!.Answer

                OngoingData(date, symptomIdString, otherSymptom)
            } else {
                val date =
                    symptom.Answers.firstOrNull { that -> that.GlobalQuestionId == "c28960a7-f599-4d42-b28e-334cdecb4324" }?.Answer
                OngoingData(date, symptomIdString, null)
            }
        }
    }
}
