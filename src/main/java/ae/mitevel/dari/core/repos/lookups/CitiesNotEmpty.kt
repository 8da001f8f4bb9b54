/*
 * Stateless predicate that is true only when the given list holds at least one element.
 */
package ae.mitevel.dari.core.repos.lookups

internal object CitiesNotEmpty : Function1<List<Any>, Boolean> {

    override fun invoke(it: List<Any>): Boolean {
        return it.isNotEmpty()
    }
}
