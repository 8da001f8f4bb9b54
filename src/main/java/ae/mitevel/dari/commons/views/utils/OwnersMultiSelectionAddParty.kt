/*
 * Wraps a party-add callback as a function object, passing the owners multi-selector field and the
 * chosen Party through unchanged and in that order.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.application.Party

internal class OwnersMultiSelectionAddParty(
    private val onAddToInputField: (field: OwnersMultipleSelectorField, option: Party) -> Unit,
) : (OwnersMultipleSelectorField, Party) -> Unit {
    override fun invoke(field: OwnersMultipleSelectorField, option: Party) {
        onAddToInputField(field, option)
    }
}
