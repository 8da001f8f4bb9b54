/*
 * Clears isAddingManually on the field, then calls the add callback with the field and a null
 * value, the reverse of the manual add handler.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField

@Suppress("FunctionName")
internal class ManualUnitsCancelHandler(
    private val field: SelectOrAddUnitsManuallyField,
    private val onAddToInputField: (SelectOrAddUnitsManuallyField, Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        field.isAddingManually = false
        onAddToInputField.invoke(field, null)
    }
}
