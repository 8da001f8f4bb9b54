/*
 * Predicate that passes only when the municipality list holds at least one element.
 */
package ae.mitevel.dari.features.properties.list

internal object PropertiesListViewModelLocationsNotEmpty1 : Function1<List<*>, Boolean> {
    override fun invoke(municipality: List<*>): Boolean {
        return municipality.isNotEmpty()
    }
}
