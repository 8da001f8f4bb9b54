/*
 * Removes an entry by numeric id: clears the field's manual-adding flag first, then forwards the
 * field and the id converted to Long.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField

@Suppress("UNCHECKED_CAST")
internal class ManualPropertyIdRemoveHandler(
    private val field: SelectOrAddUnitsManuallyField,
    private val onRemoveFromField: (SelectOrAddUnitsManuallyField, Long?) -> Unit
) : (Number) -> Unit {

    override fun invoke(id: Number) {
        field.isAddingManually = false
        onRemoveFromField.invoke(field, id.toLong())
    }
}
