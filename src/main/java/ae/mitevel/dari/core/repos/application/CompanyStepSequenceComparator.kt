/*
 * Orders items, each cast to ApplicationStep, ascending by the step's sequence number.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.remote.response.ApplicationStep

class CompanyStepSequenceComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues((o1 as ApplicationStep).sequence, (o2 as ApplicationStep).sequence)
}
