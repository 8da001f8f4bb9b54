/*
 * Allotment record read from JSON, with all seven fields nullable; dates stay strings and
 * ownershipPercentage is a Double.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Allotment(
    val allotmentSourceEn: String?,
    val allotmentSourceAr: String?,
    val allotmentDate: String?,
    val allotmentTypeEn: String?,
    val allotmentTypeAr: String?,
    val applicationDate: String?,
    val ownershipPercentage: Double?
)
