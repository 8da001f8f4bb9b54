/*
 * Binds an AddClaimDemandField so that a (Number) -> Unit call reaches onAddToInputField with the
 * number as a Long.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField

internal class ApplicationFieldToView2AddValue(
    private val onAddToInputField: (AddClaimDemandField, Long?) -> Unit,
    private val field: AddClaimDemandField
) : (Number) -> Unit {
    override fun invoke(number: Number) {
        // Fractions are truncated toward zero, so 3.7 arrives as 3.
        onAddToInputField(field, number.toLong())
    }
}
