/*
 * Builds a removal callback for a BuyerAddPOAView: it rebinds the view at its stored index with
 * the field's buyer and a null third argument, then forwards the removed field and its index.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.views.application.BuyerAddPOAView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.BuyerAddPOAField

private class BuyerAddPOAViewLambda(
    private val addView: BuyerAddPOAView,
    private val index: Int,
    private val buyerAddPOAField: BuyerAddPOAField,
    private val onRemoveFromInputField: (ApplicationField, Int) -> Unit
) : (ApplicationField, Int) -> Unit {

    /**
     * index is the view position fixed at construction, while fieldIndex comes from the caller;
     * the two are separate values.
     */
    override fun invoke(field: ApplicationField, fieldIndex: Int) {
        // The view is rebound first, and the removal handler runs after it.
        addView.bind(index, buyerAddPOAField.buyer, null)
        onRemoveFromInputField(field, fieldIndex)
    }
}
