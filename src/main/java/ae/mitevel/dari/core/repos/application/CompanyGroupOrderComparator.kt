/*
 * Orders items, each cast to ApplicationGroup, ascending by the group's order value.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.remote.response.ApplicationGroup

class CompanyGroupOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues((o1 as ApplicationGroup).order, (o2 as ApplicationGroup).order)
}
