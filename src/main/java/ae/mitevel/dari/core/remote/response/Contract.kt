/*
 * Contract summary parsed by a generated Moshi adapter, with every field nullable, including the
 * three dates.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class Contract(
    val contractNumber: String?,
    val annualRentAmount: Double?,
    val contractAmount: Double?,
    val contractStartDate: Date?,
    val contractEndDate: Date?,
    val lastPaymentEndDate: Date?,
    val isMusataha: Boolean?,
)
