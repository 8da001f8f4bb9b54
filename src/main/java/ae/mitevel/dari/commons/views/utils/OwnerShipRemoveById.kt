/*
 * Binds one OwnerShipField to a remove-by-id callback; each call passes that field and the
 * received id, which may be null.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OwnerShipField

internal class OwnerShipRemoveById(
    private val onRemoveFromInputFieldById: (field: OwnerShipField, id: Long?) -> Unit,
    private val shipField: OwnerShipField,
) : (Long?) -> Unit {
    override fun invoke(p1: Long?) {
        onRemoveFromInputFieldById(shipField, p1)
    }
}
