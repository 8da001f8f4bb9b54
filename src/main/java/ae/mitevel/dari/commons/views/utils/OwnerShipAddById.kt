/*
 * Binds one OwnerShipField to an add callback, forwarding each received id, null included,
 * together with that field.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OwnerShipField

internal class OwnerShipAddById(
    private val onAddToInputField: (field: OwnerShipField, id: Long?) -> Unit,
    private val shipField: OwnerShipField,
) : (Long?) -> Unit {
    override fun invoke(p1: Long?) {
        onAddToInputField(shipField, p1)
    }
}
