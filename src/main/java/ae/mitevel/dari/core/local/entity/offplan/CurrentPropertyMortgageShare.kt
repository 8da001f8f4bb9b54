/*
 * Moshi-mapped holder for a nullable share value; a missing key leaves null.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentPropertyMortgageShare(
    val share: Double?
)
