/*
 * Holds a questionnaire's translated names, two ids, and optional date and ongoing-type strings,
 * fixed at construction.
 */
package com.jaldevio.sdk.baselineapp.questionnaires

import com.jaldevio.sdk.db.model.Translation

class QuestionnaireData(
    val name: List<Translation>,
    val id: String,
    val globalId: String,
    val date: String?,
    val ongoingType: String?,
    val ongoingOtherType: String?
) {
}
