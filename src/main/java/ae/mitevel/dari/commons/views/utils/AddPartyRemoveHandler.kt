/*
 * Wraps a removal callback with a fixed AddPartyField; each invocation passes that field plus the
 * given id, which may be null.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddPartyField

@Suppress("UNCHECKED_CAST")
internal class AddPartyRemoveHandler(
    private val onRemoveFromInputFieldById: (AddPartyField, Long?) -> Unit,
    private val field: AddPartyField
) : (Long?) -> Unit {

    override fun invoke(id: Long?) {
        onRemoveFromInputFieldById.invoke(field, id)
    }
}
