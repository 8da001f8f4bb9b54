/*
 * Groups a mortgage's nullable property, bank and detail parts, and the annotation has Moshi
 * supply its JSON adapter.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Mortgage(
    val propertyDetails: PropertyDetails?,
    val bankDetails: OffPlanBankDetails?,
    val details: OffPlanMortgageDetailsInfo?,
)
