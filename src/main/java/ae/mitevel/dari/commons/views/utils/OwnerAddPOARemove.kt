/*
 * Removal handler for a POA entry: it first rebinds the view to the field's owner with a null
 * second argument, then forwards the removed field and index unchanged to the callback.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.views.application.OwnerAddPOAView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.OwnerAddPOAField

internal class OwnerAddPOARemove(
    private val addView: OwnerAddPOAView,
    private val poaField: OwnerAddPOAField,
    private val onRemoveFromInputField: (ApplicationField, index: Int) -> Unit,
) : (ApplicationField, Int) -> Unit {
    override fun invoke(field: ApplicationField, index: Int) {
        addView.bind(poaField.owner, null)
        onRemoveFromInputField(field, index)
    }
}
