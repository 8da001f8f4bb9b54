/*
 * Remove handler bound to one PMAFirstPartyField; each call invokes the remove-by-id callback with
 * that field and a null id.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField

internal class PMAOwnerRemove(
    private val onRemoveFromInputFieldById: (field: PMAFirstPartyField, id: Long?) -> Unit,
    private val pmaField: PMAFirstPartyField,
) : () -> Unit {
    override fun invoke() {
        onRemoveFromInputFieldById(pmaField, null)
    }
}
