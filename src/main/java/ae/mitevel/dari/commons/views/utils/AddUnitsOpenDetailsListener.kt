/*
 * Binds one AddUnitsField to a details callback, so the listener takes only a String id and
 * forwards the field with it.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddUnitsField

internal class AddUnitsOpenDetailsListener(
    private val onOpenFieldDetails: (AddUnitsField, String) -> Unit,
    private val field: AddUnitsField
) : (String) -> Unit {
    override fun invoke(id: String) {
        onOpenFieldDetails(field, id)
    }
}
