/*
 * Wraps one nullable unit list, which is also exposed through Unit's units property.
 */
package ae.mitevel.dari.core.remote.response.applicationbuilding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContractBuildingUnits(
    val unitResponse: List<UnitResponse>?,
) : Unit(unitResponse)
