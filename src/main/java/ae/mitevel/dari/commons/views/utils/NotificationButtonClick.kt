/*
 * Adapts a one-argument click handler to a callback that also takes an Int, always passing -1 for
 * it.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class NotificationButtonClick(
    private val onButtonClicked: (ApplicationField, Int) -> Unit,
) : (ApplicationField) -> Unit {
    override fun invoke(p1: ApplicationField) {
        onButtonClicked(p1, -1)
    }
}
