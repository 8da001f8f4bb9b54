/*
 * Removes one added entry. It asks the remove handler to drop index 0 of the given field, then
 * hides the AddedPOAView it was built with.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.application.AddedPOAView
import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class PoaRemoveCallback(
    val view: AddedPOAView,
    private val onRemoveFromInputField: RemoveFromInputField,
) : (ApplicationField) -> Unit {
    override fun invoke(field: ApplicationField) {
        onRemoveFromInputField(field, 0)
        view.setVisible(false)
    }
}
