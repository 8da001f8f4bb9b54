/*
 * Summary-item callback that accepts an ApplicationField and does nothing with it.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object FieldsSummaryItemNoOp : (ApplicationField) -> Unit {
    override fun invoke(p1: ApplicationField) {}
}
