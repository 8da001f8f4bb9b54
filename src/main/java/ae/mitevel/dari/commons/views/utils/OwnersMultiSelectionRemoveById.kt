/*
 * Wraps a remove-by-id callback for the owners multi-selector, passing the field and the String id
 * of the entry to remove straight through.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField

internal class OwnersMultiSelectionRemoveById(
    private val onRemoveFromInputFieldById: (field: OwnersMultipleSelectorField, id: String) -> Unit,
) : (OwnersMultipleSelectorField, String) -> Unit {
    override fun invoke(
        field: OwnersMultipleSelectorField,
        id: String
    ) {
        onRemoveFromInputFieldById(field, id)
    }
}
