/*
 * Only applicationId and key are required, and propertyDetails, bankDetails and details default to
 * null when left out.
 */
package ae.mitevel.dari.core.remote.request.mortgage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageSubmitDetailsRequest(
    val applicationId: Long,
    val key: String,
    val propertyDetails: PropertyDetails? = null,
    val bankDetails: BankDetails? = null,
    val details: MortgageDetailsRequest? = null,
)
