package com.jaldevio.sdk.baselineapp.utils

object SHIConstants {

    /**
     * Alert type codes; keep them distinct.
     */
    const val REMINDER_ALERT = 0
    const val SYMPTOM_ALERT = 1

    /**
     * MMM gives an abbreviated month name, so output depends on locale.
     */
    const val dateFormat = "dd-MMM-yyyy"

    const val reminderScheduled = "reminder-scheduled"
    const val symptomScheduled = "symptom-scheduled"

    // Title of the question that asks how often reminders should be received
    const val reminderCapturePointTitle = "How often would the subject like to receive reminders?"
    const val reminderCapturePoint28DayGlobalId = "e87f2156-94b0-4d69-ace7-81acb2d2ad19"
}
