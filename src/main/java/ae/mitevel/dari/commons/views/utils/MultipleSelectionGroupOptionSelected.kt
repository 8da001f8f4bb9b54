/*
 * Wraps a multiple-selection-group callback as a function object, passing the group field and
 * chosen Option straight through in that order.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.MultipleSelectionGroupField
import ae.mitevel.dari.core.local.entity.application.Option

internal class MultipleSelectionGroupOptionSelected(
    private val onOptionSelected: (field: MultipleSelectionGroupField, option: Option) -> Unit,
) : (MultipleSelectionGroupField, Option) -> Unit {
    override fun invoke(p1: MultipleSelectionGroupField, p2: Option) {
        onOptionSelected(p1, p2)
    }
}
