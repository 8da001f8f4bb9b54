/*
 * Holds a charge's amount, VAT amount, VAT percentage and item total, each nullable.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Charges(
    val amount: Double?,
    val vatAmount: Double?,
    val vatPercentage: Double?,
    val itemTotal: Double?,
)
