/*
 * Callback for a single ApplicationField that ignores its argument and does nothing.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class NoOpApplicationFieldCallback : (ApplicationField) -> Unit {
    override fun invoke(field: ApplicationField) = Unit
}
