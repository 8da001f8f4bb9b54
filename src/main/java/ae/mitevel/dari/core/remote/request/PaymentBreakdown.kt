/*
 * Holds a payment period's start and end dates and the years paid in advance.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PaymentBreakdown(
    val startDate: Date,
    val endDate: Date,
    val paidInAdvanceYears: Int
)
