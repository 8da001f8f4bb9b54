/*
 * Binds an AddClaimDemandField so that a (Number) -> Unit call reaches onRemoveFromInputFieldById
 * with the number converted to Long.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField

internal class ApplicationFieldToView2RemoveValue(
    private val onRemoveFromInputFieldById: (AddClaimDemandField, Long?) -> Unit,
    private val field: AddClaimDemandField
) : (Number) -> Unit {
    override fun invoke(number: Number) {
        // Never passes null here, even though the callback accepts Long?.
        onRemoveFromInputFieldById(field, number.toLong())
    }
}
