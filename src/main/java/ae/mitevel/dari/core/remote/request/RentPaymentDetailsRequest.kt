/*
 * Moshi-serialised request: a required applicationId, plus payInAdvanceYears and isFullPayment
 * defaulting to null.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentPaymentDetailsRequest(
    val applicationId: Long,
    val payInAdvanceYears: Int? = null,
    val isFullPayment: Boolean? = null,
)
