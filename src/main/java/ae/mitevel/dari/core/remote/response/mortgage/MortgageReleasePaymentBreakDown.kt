/*
 * Holds a release payment breakdown. The JSON key "total" fills totalAmount, and both fields may
 * be null.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageReleasePaymentBreakDown(
    @param:Json(name = "total")
    val totalAmount: Double?,
    val chargesList: List<ChargeListItem>?
)
