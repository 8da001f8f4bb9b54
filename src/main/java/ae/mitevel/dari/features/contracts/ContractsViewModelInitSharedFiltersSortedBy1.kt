/*
 * Sorts ascending by each item's FilterOptionItem name, placing null names first; elements of any
 * other type fail the cast.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem

class ContractsViewModelInitSharedFiltersSortedBy1<T> : Comparator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: T, b: T): Int {
        return compareValues((a as FilterOptionItem).name, (b as FilterOptionItem).name)
    }
}
