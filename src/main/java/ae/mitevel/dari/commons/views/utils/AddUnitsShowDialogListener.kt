/*
 * Binds one AddUnitsField to a dialog callback, so the listener takes the selected Long id and
 * forwards it with the field.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddUnitsField

internal class AddUnitsShowDialogListener(
    private val onShowDialog: (AddUnitsField, Long) -> Unit,
    private val field: AddUnitsField
) : (Long) -> Unit {
    override fun invoke(selectedId: Long) {
        onShowDialog(field, selectedId)
    }
}
