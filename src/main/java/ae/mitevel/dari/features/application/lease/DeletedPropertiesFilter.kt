/*
 * A predicate that is true for property details whose propertyID is in the given deleted list.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

internal class DeletedPropertiesFilter(
    private val deletedProperties: List<Long>,
) : (PropertyDetailsResponse) -> Boolean {
    override fun invoke(value: PropertyDetailsResponse): Boolean {
        return deletedProperties.contains(value.propertyID)
    }
}
