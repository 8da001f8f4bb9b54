/*
 * Compares filter options by name alone, ascending; compareValues puts a null name ahead of any
 * non-null one.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem

class PropertiesListViewModelElmsFilterNameComparator3 : java.util.Comparator<FilterOptionItem> {
    override fun compare(objectA: FilterOptionItem, objectB: FilterOptionItem): Int {
        return kotlin.comparisons.compareValues(objectA.name, objectB.name)
    }
}
