/*
 * Stateless predicate: a non-empty community list gives true, an empty one gives false.
 */
package ae.mitevel.dari.core.repos.lookups

internal object CommunitiesNotEmpty : Function1<List<Any>, Boolean> {
    override fun invoke(it: List<Any>): Boolean {
        return it.isNotEmpty()
    }
}
