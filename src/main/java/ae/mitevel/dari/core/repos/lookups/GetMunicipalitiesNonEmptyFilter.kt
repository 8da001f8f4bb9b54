/*
 * Predicate that reports whether a list of any element type has at least one entry.
 */
package ae.mitevel.dari.core.repos.lookups

internal object GetMunicipalitiesNonEmptyFilter : (List<*>) -> Boolean {

    override fun invoke(list: List<*>): Boolean {
        return list.isNotEmpty()
    }
}
