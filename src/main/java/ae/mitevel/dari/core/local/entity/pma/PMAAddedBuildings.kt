/*
 * Pairs a list of property entities with a separately supplied total count.
 */
package ae.mitevel.dari.core.local.entity.pma

import ae.mitevel.dari.core.local.entity.property.PropertyEntity

data class PMAAddedBuildings(
    val totalCount: Int,
    val buildings: List<PropertyEntity>
)
