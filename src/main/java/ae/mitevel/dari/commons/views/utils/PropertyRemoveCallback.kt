/*
 * Removes a property entry in three steps. The field and index go to the remove handler, then the
 * item view and its paired divider are both hidden, so no stray divider line is left.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.application.FieldPropertyItemView
import ae.mitevel.dari.core.local.entity.application.AddPropertyField

internal class PropertyRemoveCallback(
    val view: FieldPropertyItemView,
    val divider: DividerView,
    private val onRemoveField: RemoveFromInputField,
) : (AddPropertyField, Int) -> Unit {
    override fun invoke(field: AddPropertyField, index: Int) {
        onRemoveField(field, index)
        view.setVisible(false)
        divider.setVisible(false)
    }
}
