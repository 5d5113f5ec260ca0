/*
 * Fixed IDs for the medication ongoing assessment; its AssessmentGlobalId is one of two that make
 * the view-all list append the ongoing type to the name.
 */
package com.jaldevio.sdk.baselineapp.utils

object MedicationOngoingConstants {
    const val AssessmentGlobalId = "0512e9d2-ccb3-41ff-acc6-3d18baff163a"
    const val QuestionEntryPageGlobalId = "456cbbeb-ac04-444e-85b4-fe96df56b9ae"

    const val QuestionStartDateGlobalId = "6319c988-01f9-454f-ac75-1093569ec2ae"
    const val AnswerStartDateGlobalId = "a5dc93c3-952b-4de9-9835-5e697db90054"

    const val QuestionRecordedGlobalId = "dcd455fc-b279-4839-a26e-6f3741da8f05"
    const val AnswerRecordedGlobalId = "c2fa3d97-49e9-4530-9faa-86b6cf3a7acb"

    const val AssessmentId = "dfd60e4b-6831-425b-912b-5e10a81954b6"
}
