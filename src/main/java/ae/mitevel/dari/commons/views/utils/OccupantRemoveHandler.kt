/*
 * Forwards removals for a fixed OccupantField, converting any Number id to Int, so 3L becomes 3
 * and 2.7 becomes 2.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OccupantField

@Suppress("UNCHECKED_CAST")
internal class OccupantRemoveHandler(
    private val onRemoveFromInput: (OccupantField, Int?) -> Unit,
    private val field: OccupantField
) : (Number) -> Unit {

    override fun invoke(id: Number) {
        onRemoveFromInput.invoke(field, id.toInt())
    }
}
