/*
 * Read-only holder for a start date, a recorded value and an other value, all nullable.
 */
package com.jaldevio.sdk.baselineapp.utils

class OngoingData (val startDate: String?
                   , val valueRecorded: String?, val otherValueRecorded: String?) {
}
