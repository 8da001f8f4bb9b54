/*
 * Click handler for an employee property view: it hides the view first, then reports the clicked
 * field to the callback with a fixed index of -1.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.application.EmployeePropertyView
import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class PropertyViewClick(
    private val propertyView: EmployeePropertyView,
    private val onEmployeePropertyClicked: (ApplicationField, Int) -> Unit,
) : (ApplicationField) -> Unit {
    override fun invoke(p1: ApplicationField) {
        propertyView.setVisible(false)
        onEmployeePropertyClicked(p1, -1)
    }
}
