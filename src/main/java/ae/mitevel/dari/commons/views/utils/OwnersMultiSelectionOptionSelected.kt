/*
 * Forwards owners multi-selector option events to the wrapped callback unchanged: the field, the
 * option's String id and its new selected state.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField

internal class OwnersMultiSelectionOptionSelected(
    private val onOptionSelected: (field: OwnersMultipleSelectorField, id: String, selected: Boolean) -> Unit,
) : (OwnersMultipleSelectorField, String, Boolean) -> Unit {
    override fun invoke(field: OwnersMultipleSelectorField, id: String, selected: Boolean) {
        onOptionSelected(field, id, selected)
    }
}
