/*
 * Holds six optional amounts for one charge, each a nullable Double that is null when the JSON
 * omits it.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeItem(
    val amount: Double? = null,
    val vatPercentage: Double? = null,
    val vatAmount: Double? = null,
    val fixedAmount: Double? = null,
    val percentage: Double? = null,
    val itemTotal: Double? = null,
)
