/*
 * Callback taking an ApplicationField and an Int index that ignores both and does nothing.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class NoOpApplicationFieldIntCallback : (ApplicationField, Int) -> Unit {
    override fun invoke(field: ApplicationField, index: Int) {
    }
}
