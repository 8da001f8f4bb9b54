/*
 * Binds a NumberedTextListField to onAddToInputField so that a (Long?) -> Unit call forwards its
 * value unchanged, null included.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.NumberedTextListField

internal class ApplicationFieldToView3AddValue(
    private val onAddToInputField: (NumberedTextListField, Long?) -> Unit,
    private val field: NumberedTextListField
) :
    (Long?) -> Unit {
    override fun invoke(value: Long?) {
        onAddToInputField(field, value)
    }
}
