/*
 * Global identifiers for the symptom diary questionnaire and its questions, matched against
 * question and questionnaire ids in SHIUtils.
 */
package com.jaldevio.sdk.baselineapp.utils

object SymptomDiaryConstants {
        const val AssessmentGlobalId = "4cc87173-49e8-433f-9174-7a77d9f79763"
        const val QuestionRecordedGlobalId = "9c53dede-6d38-46ff-9103-bcb34cb1dad7"
        const val QuestionRecordedOtherGlobalId = "30d7b43e-87b9-41ce-ae90-2f0253fc9546"
        const val QuestionStartDateGlobalId = "c28960a7-f599-4d42-b28e-334cdecb4324"
        const val QuestionStopDateGlobalId = "873feb69-b2b1-440d-983c-f77a3e0829eb"
        /**
         * An answer of "1" or empty here disables the stop date question.
         */
        const val finishedQuestionGlobalId = "941813b2-cbb0-4de8-a257-c66483f4fe5d"

}
