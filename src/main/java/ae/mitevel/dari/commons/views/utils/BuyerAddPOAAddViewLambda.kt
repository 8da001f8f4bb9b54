/*
 * Produces a no-argument add action that asks the wrapped handler to add to the held
 * BuyerAddPOAField, always passing null as the value.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.BuyerAddPOAField

private class BuyerAddPOAAddViewLambda(
    private val onAddToInputField: (ApplicationField, Any?) -> Unit,
    private val buyerAddPOAField: BuyerAddPOAField
) : () -> Unit {
    override fun invoke() {
        onAddToInputField(buyerAddPOAField, null)
    }
}
