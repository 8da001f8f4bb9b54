/*
 * Sorts filter options by name in ascending order; with compareValues, a null name comes before
 * every other name.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem

class PropertiesListViewModelElmsFilterNameComparator2 : java.util.Comparator<FilterOptionItem> {
    override fun compare(objectA: FilterOptionItem, objectB: FilterOptionItem): Int {
        return kotlin.comparisons.compareValues(objectA.name, objectB.name)
    }
}
