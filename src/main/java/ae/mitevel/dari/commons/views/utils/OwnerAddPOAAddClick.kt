/*
 * Click handler for one OwnerAddPOAField; each call invokes the add callback with that field and a
 * null value.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OwnerAddPOAField

internal class OwnerAddPOAAddClick(
    private val onAddToInputField: (field: OwnerAddPOAField, any: Any?) -> Unit,
    private val poaField: OwnerAddPOAField,
) : () -> Unit {
    override fun invoke() {
        onAddToInputField(poaField, null)
    }
}
