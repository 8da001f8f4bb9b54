/*
 * Adapts an add callback into a no-argument function that passes the fixed OccupantField with a
 * null value.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OccupantField

@Suppress("FunctionName")
internal class OccupantAddHandler(
    private val onAddToInputField: (OccupantField, Any?) -> Unit,
    private val field: OccupantField
) : () -> Unit {
    override fun invoke() {
        onAddToInputField.invoke(field, null)
    }
}
