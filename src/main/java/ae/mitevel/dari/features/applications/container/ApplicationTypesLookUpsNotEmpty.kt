/*
 * Predicate that is true when a list of any element type holds at least one element.
 */
package ae.mitevel.dari.features.applications.container

object ApplicationTypesLookUpsNotEmpty : Function1<List<*>, Boolean> {
    override fun invoke(p1: List<*>): Boolean {
        return p1.isNotEmpty()
    }
}
