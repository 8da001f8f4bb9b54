/*
 * Binds a NumberedTextListField to onAddToInputField for a no-argument trigger, which always
 * supplies null as the value.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.NumberedTextListField

internal class ApplicationFieldToView3AddWithoutValue(
    private val onAddToInputField: (NumberedTextListField, Long?) -> Unit,
    private val field: NumberedTextListField
) : () -> Unit {
    override fun invoke() {
        onAddToInputField(field, null)
    }
}
