/*
 * Binds an AddClaimDemandField to the add callback for a no-argument trigger, which always passes
 * null as the value.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField

internal class ApplicationFieldToView2AddWithoutValue(
    private val onAddToInputField: (AddClaimDemandField, Long?) -> Unit,
    private val field: AddClaimDemandField
) :
    () -> Unit {
    override fun invoke() {
        onAddToInputField(field, null)
    }
}
