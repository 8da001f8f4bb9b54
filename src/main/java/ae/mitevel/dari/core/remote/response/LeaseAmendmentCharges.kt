package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

/**
 * Charges for a lease amendment, carrying one required total amount.
 */
@JsonClass(generateAdapter = true)
data class LeaseAmendmentCharges(
   val totalAmount:Double
)
