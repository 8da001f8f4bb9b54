/*
 * Predicate that is true only for a property whose id equals removedId.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.local.entity.property.PropertyEntity

internal class PropertyIdMatcher(private val removedId: Long) : (PropertyEntity) -> Boolean {
    override fun invoke(it: PropertyEntity): Boolean = it.id == removedId
}
