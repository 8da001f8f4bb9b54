/*
 * Holds the filter items and the chosen system type, with an optional service; unlike its
 * neighbours, it is not Parcelable.
 */
package ae.mitevel.dari.core.local.entity.property.filter

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.services.Service

/**
 * Only filters and selectedSystemType must be given; service defaults to null and applicationId to
 * -1.
 */
data class PropertyFiltersData(
    val filters: List<FilterItem>,
    val selectedSystemType: PropertySystemType,
    val service: Service? = null,
    val applicationId: Long = -1
)
