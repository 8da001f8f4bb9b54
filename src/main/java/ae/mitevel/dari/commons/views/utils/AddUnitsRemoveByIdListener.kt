/*
 * Binds one AddUnitsField to a removal callback, so the listener takes only a Long id and forwards
 * the field with it.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddUnitsField

internal class AddUnitsRemoveByIdListener(
    private val onRemoveFromInputFieldById: (AddUnitsField, Long) -> Unit,
    private val field: AddUnitsField
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        onRemoveFromInputFieldById(field, id)
    }
}
