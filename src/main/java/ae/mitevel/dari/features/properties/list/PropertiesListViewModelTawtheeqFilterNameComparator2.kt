/*
 * Compares filter options only by name, ascending; a null name sorts before every other name under
 * compareValues.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem

class PropertiesListViewModelTawtheeqFilterNameComparator2 : java.util.Comparator<FilterOptionItem> {
    override fun compare(objectA: FilterOptionItem, objectB: FilterOptionItem): Int {
        return kotlin.comparisons.compareValues(objectA.name, objectB.name)
    }
}
