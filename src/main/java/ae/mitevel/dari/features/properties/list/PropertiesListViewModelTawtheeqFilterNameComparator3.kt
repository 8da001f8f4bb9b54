/*
 * Sorts filter options by name, smallest first; compareValues treats a null name as less than any
 * non-null name.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem

class PropertiesListViewModelTawtheeqFilterNameComparator3 : java.util.Comparator<FilterOptionItem> {
    override fun compare(objectA: FilterOptionItem, objectB: FilterOptionItem): Int {
        return kotlin.comparisons.compareValues(objectA.name, objectB.name)
    }
}
