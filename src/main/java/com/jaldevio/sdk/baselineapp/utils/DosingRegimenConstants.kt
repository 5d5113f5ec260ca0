/*
 * Holds fixed global IDs for the dosing regimen assessment and two of its questions.
 */
package com.jaldevio.sdk.baselineapp.utils

object DosingRegimenConstants {
    const val AssessmentGlobalId = "4482df64-2eb1-4750-a0be-c224ce4018d2"
    const val QuestionOther = "6bf6ee34-1134-427d-82b7-64d9837422fc"
    const val QuestionReason = "9b763d97-b6e0-4c5d-9cbe-bcbee9ecc9ab"
}
