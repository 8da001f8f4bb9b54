/*
 * Payment amounts model; each of its four Double fields may be null or absent.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GernalPaymentBreakDown(
    val totalAmount: Double?,
    val dariAmount: Double?,
    val dmtAmount: Double?,
    val vatCharges: Double?,
)
