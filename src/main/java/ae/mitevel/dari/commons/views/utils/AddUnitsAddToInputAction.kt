/*
 * Binds one AddUnitsField to a field callback, giving a no-argument action that passes that stored
 * field with null data.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddUnitsField

internal class AddUnitsAddToInputAction(
    private val onAddToInputField: (AddUnitsField, Any?) -> Unit,
    private val field: AddUnitsField
) : () -> Unit {
    override fun invoke() {
        onAddToInputField(field, null)
    }
}
