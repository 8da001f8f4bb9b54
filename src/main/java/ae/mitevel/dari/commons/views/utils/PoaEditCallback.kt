/*
 * Turns a one-argument edit callback into a call on the edit-party handler, always with index 0.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField

internal class PoaEditCallback(private val onEditParty: EditPartyCallback) :
    (MultipleInputApplicationField<*>) -> Unit {
    override fun invoke(field: MultipleInputApplicationField<*>) {
        onEditParty(field, 0)
    }
}
