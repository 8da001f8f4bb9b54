/*
 * Switches the field into manual-adding mode, then calls the add callback with the field and a
 * null value; the flag changes before the call.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField

@Suppress("FunctionName")
internal class ManualUnitsAddHandler(
    private val field: SelectOrAddUnitsManuallyField,
    private val onAddToInputField: (SelectOrAddUnitsManuallyField, Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        field.isAddingManually = true
        onAddToInputField.invoke(field, null)
    }
}
