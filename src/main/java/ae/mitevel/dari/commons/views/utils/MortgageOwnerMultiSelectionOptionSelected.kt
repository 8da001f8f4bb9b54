/*
 * Forwards mortgage-owner multi-selection events to the wrapped callback unchanged: the field, the
 * option id and whether it was selected or cleared.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.MortgageOwnerMultipleSelectionField

internal class MortgageOwnerMultiSelectionOptionSelected(
    private val onOptionSelected: (field: MortgageOwnerMultipleSelectionField, id: String, selected: Boolean) -> Unit,
) : (MortgageOwnerMultipleSelectionField, String, Boolean) -> Unit {
    override fun invoke(field: MortgageOwnerMultipleSelectionField, id: String, selected: Boolean) {
        onOptionSelected(field, id, selected)
    }
}
