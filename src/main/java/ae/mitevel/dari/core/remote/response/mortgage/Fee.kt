/*
 * Fee breakdown with two nullable Charges groups and a nullable subtotal.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Fee(
    val charges: Charges?,
    val dariCharges: Charges?,
    val subTotal: Double?,
)
