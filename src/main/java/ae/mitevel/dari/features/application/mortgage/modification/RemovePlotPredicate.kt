/*
 * Matches application properties whose plotId equals the given id, for use with removeAll when a
 * plot's unit is removed.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.local.entity.ApplicationProperty

internal class RemovePlotPredicate(val plotId: Long): (ApplicationProperty) -> Boolean {
    override fun invoke(property: ApplicationProperty): Boolean {
        return property.plotId == plotId
    }

}
