/*
 * Defines the events a building details screen can emit: opening one property's details by id,
 * system type and property type, or dismissing.
 */
package ae.mitevel.dari.features.properties.building

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType

sealed class BuildingDetailsEvent {
    data class OpenPropertyDetails(
        val propertyId: Long,
        val propertySystemType: PropertySystemType,
        val propertyType: PropertyType
    ) : BuildingDetailsEvent()
    object Dismiss : BuildingDetailsEvent()
}
