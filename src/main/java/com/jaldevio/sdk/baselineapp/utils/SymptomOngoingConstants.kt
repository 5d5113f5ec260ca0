/*
 * Global identifiers for the ongoing symptom assessment; AssessmentGlobalId selects the
 * questionnaire whose name and Id label each ongoing symptom entry in
 * getAllQuestionnairesIncludingOngoing.
 */
package com.jaldevio.sdk.baselineapp.utils

object SymptomOngoingConstants {
        const val AssessmentGlobalId = "6c113375-dd1a-4f3f-9c6b-0138bd9ce80f"
        const val AssessmentId = "f821829a-3adc-4953-b597-3604616c660a"
        const val AnswerRecordedGlobalId = "d1801b4d-ac16-4894-91eb-82ed772e6797"
        const val AnswerStartDateGlobalId = "0c2e5a45-2113-4894-ba69-18b9afe6e9ce"
        const val QuestionRecordedGlobalId = "b6d521cd-2a65-4b24-9c1b-56a07019ba0fw"
        const val QuestionStartDateGlobalId = "74d5f974-0524-4c5e-8af9-b07932b3e765"
        const val QuestionRecordedEntryPageGlobalId = "b6d521cd-2a65-4b24-9c1b-56a07019ba0f"
        const val QuestionHiddenRecordedAndStartDateAnswerGlobalId = "bf8d471f-88e1-4ef1-80bb-093ceeb130bb"
}
