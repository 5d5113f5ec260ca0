/*
 * Holds fixed global IDs for the medication diary assessment, its questions and a note, as
 * compile-time string constants for comparing against globalId values.
 */
package com.jaldevio.sdk.baselineapp.utils

object MedicationDiaryConstants {
    const val AssessmentGlobalId = "152b1e33-283c-42a0-9c1a-1157fb62d323"
    const val QuestionForm = "96de6a83-0148-4cb7-b356-44412623ec24"
    const val QuestionRoute = "966fa1a4-673d-4a37-b138-dd33e2e2f5d9"
    const val QuestionUnit = "87873dce-c19e-4107-bdd5-bccea6cfb3db"
    const val QuestionFrequency = "44524ac3-de0a-48cc-aa73-d748311995db"
    const val QuestionMedTreatPrevent = "3e47e72d-332c-48a8-8b99-3ce530adc75e"
    const val MedTreatPreventNote = "60833c07-73a5-46d2-8424-3f0dafec0617"
    const val QuestionRecordGlobalId = "fe0d58bc-ad2a-49bc-82cd-ccb02edb16de"
    const val QuestionStartDateGlobalId = "d784a881-ab5a-4ecd-ad46-ee522213c7d3"
    const val QuestionStopDateGlobalId = "a39304e2-2151-407a-ab62-4aac35f72b18"
    const val finishedQuestionGlobalId = "0fce8aa0-a52c-41a0-8777-88584b8abcbc"

    /**
     * IDs of the Other question paired with each of form, route, unit and frequency above.
     */
    const val QuestionFormOther = "e0294568-2b8d-4c45-8d21-e9112160d78a"
    const val QuestionRouteOther = "26f86184-a9d0-41a3-9060-82b9a3575201"
    const val QuestionUnitOther = "ebb6fcc5-de62-46ad-92f4-0c369fe51e15"
    const val QuestionFrequencyOther = "09807a8d-ac57-468f-a128-a7e39cb0f3fd"
}
