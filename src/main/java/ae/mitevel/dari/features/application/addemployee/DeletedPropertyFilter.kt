/*
 * Matches property entities whose id appears in deletedIds; a null id matches only if the list
 * holds null.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.local.entity.property.PropertyEntity

internal class DeletedPropertyFilter(private val deletedIds: List<Long?>) : (PropertyEntity) -> Boolean {
    override fun invoke(it: PropertyEntity): Boolean {
        return deletedIds.contains(it.id)
    }
}
