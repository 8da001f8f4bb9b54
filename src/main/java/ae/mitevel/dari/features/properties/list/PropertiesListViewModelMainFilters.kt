/*
 * Drops every main filter option whose id appears among the system types to hide. The rest keep
 * their order, and an empty hide list returns all of them.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.property.PropertySystemType

internal class PropertiesListViewModelMainFilters() {
    fun filterMainFilters(mainFilters: List<FilterOptionItem>, systemsToHide: List<PropertySystemType>): List<FilterOptionItem> {
        return mainFilters.filterNot {
            systemsToHide.contains(it.id)
        }
    }
}
