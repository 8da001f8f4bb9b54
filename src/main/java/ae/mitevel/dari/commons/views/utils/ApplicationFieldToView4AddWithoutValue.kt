/*
 * Binds a LawFirmsField to onAddToInputField for a no-argument trigger, which always passes null
 * as the Any? value.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.LawFirmsField

internal class ApplicationFieldToView4AddWithoutValue(
    private val onAddToInputField: (LawFirmsField, Any?) -> Unit,
    private val field: LawFirmsField
) :
    () -> Unit {
    override fun invoke() {
        onAddToInputField(field, null)
    }
}
