/*
 * A predicate that is true when a property entity's id appears in the deleted-id list.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.property.PropertyEntity

internal class DRCControllerDeletedIdsFilter(private val deletedIds: List<Long>) : (PropertyEntity) -> Boolean {
    override fun invoke(entity: PropertyEntity): Boolean {
        // Scans the list linearly, so an empty list matches no entity.
        return deletedIds.contains(entity.id)
    }
}
