/*
 * Predicate that is true only when the districts list has one or more elements.
 */
package ae.mitevel.dari.features.properties.list

internal object PropertiesListViewModelLocationsNotEmpty2 : Function1<List<*>, Boolean> {
    override fun invoke(districts: List<*>): Boolean {
        return districts.isNotEmpty()
    }
}
