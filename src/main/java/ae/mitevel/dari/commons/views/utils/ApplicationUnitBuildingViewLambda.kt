/*
 * Wraps a field-and-index click handler so that each click also hides a given divider view.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitField
import android.view.View

private class ApplicationUnitBuildingViewLambda(
    private val onFieldClick: (ApplicationUnitField, Int) -> Unit,
    private val divider: View,
) : (ApplicationUnitField, Int) -> Unit {
    override fun invoke(field: ApplicationUnitField, index: Int) {
        onFieldClick(field, index)
        // The divider is hidden only after the handler returns, never before it runs.
        divider.setVisible(false)
    }
}
