/*
 * Hint-view callback that takes an ApplicationField and ignores it.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object HintViewNoOp : (ApplicationField) -> Unit {
    override fun invoke(p1: ApplicationField) {}
}
