/*
 * Wraps an option-selection callback as a function object, forwarding the field and the chosen
 * Selectable unchanged and in the same order.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.Selectable

internal class GroupedMultiSelectionOptionSelected(
    private val onOptionSelected: (application: ApplicationField, selectable: Selectable) -> Unit,
) : (ApplicationField, Selectable) -> Unit {
    override fun invoke(field: ApplicationField, selectable: Selectable) {
        onOptionSelected(field, selectable)
    }
}
