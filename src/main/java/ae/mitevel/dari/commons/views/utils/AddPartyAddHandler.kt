/*
 * Fixes an AddPartyField into an add callback, so invoking it with an id, possibly null, forwards
 * both field and id.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddPartyField

@Suppress("UNCHECKED_CAST")
internal class AddPartyAddHandler(
    private val onAddToInputField: (AddPartyField, Long?) -> Unit,
    private val field: AddPartyField
) : (Long?) -> Unit {

    override fun invoke(data: Long?) {
        onAddToInputField.invoke(field, data)
    }
}
