/*
 * Sorts application fields by their group's rank first and their own order second, folding both
 * into one number.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.ApplicationField

class CompanyFieldOrderComparator<T>(
    private val groupsOrder: Map<String, Int>?
) : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        // Group rank 2 with field order 5 gives 205; a missing map or group key counts as rank 0.
        val order1 = (o1 as ApplicationField).order + ((groupsOrder?.get(o1.groupKey) ?: 0) * 100)
        val order2 = (o2 as ApplicationField).order + ((groupsOrder?.get(o2.groupKey) ?: 0) * 100)
        return compareValues(order1, order2)
    }
}
