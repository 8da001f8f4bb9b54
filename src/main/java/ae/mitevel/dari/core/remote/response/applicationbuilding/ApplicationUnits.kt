/*
 * Pairs a required application id with a nullable unit list that is shared with Unit.
 */
package ae.mitevel.dari.core.remote.response.applicationbuilding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationUnits(
    val applicationId: Long,
    val unitResponse: List<UnitResponse>?,
) : Unit(unitResponse)
