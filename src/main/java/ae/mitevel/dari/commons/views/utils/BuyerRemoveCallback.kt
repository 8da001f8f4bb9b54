/*
 * Removes a buyer entry. It first passes the field and index to the remove handler, then hides the
 * buyer view, which stays in its parent.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.application.AddedBuyerView
import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class BuyerRemoveCallback(
    val view: AddedBuyerView,
    private val onRemoveField: RemoveFromInputField,
) : (ApplicationField, Int) -> Unit {
    override fun invoke(field: ApplicationField, index: Int) {
        onRemoveField(field, index)
        view.setVisible(false)
    }
}
