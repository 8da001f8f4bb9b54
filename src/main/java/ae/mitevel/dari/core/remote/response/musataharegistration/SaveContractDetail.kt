/*
 * Holds a contract amount, a required start date, and an optional end date and payer, bound to the
 * JSON keys annotated below.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveContractDetail(
    @Json(name = "Ammount")
    val amount: Double,
    @Json(name = "StartDate")
    val startDate: String,
    @Json(name = "EndDate")
    val endDate: String?,
    @Json(name = "PaidBy")
    val paidBy: String?,
)
