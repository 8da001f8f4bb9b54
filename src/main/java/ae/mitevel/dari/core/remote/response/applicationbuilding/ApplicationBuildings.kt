/*
 * Holds two nullable counts and a unit list, which it also hands to Unit.
 */
package ae.mitevel.dari.core.remote.response.applicationbuilding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationBuildings(
    val totalCount: Int?,
    val totalRecords: Int?,
    val unitResponses: List<UnitResponse>?,
) : Unit(unitResponses)
