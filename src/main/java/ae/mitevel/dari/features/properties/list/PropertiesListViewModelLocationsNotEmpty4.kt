/*
 * Predicate that passes only when the communities list holds at least one element.
 */
package ae.mitevel.dari.features.properties.list

internal object PropertiesListViewModelLocationsNotEmpty4 : Function1<List<*>, Boolean> {
    override fun invoke(communities: List<*>): Boolean {
        return communities.isNotEmpty()
    }
}
