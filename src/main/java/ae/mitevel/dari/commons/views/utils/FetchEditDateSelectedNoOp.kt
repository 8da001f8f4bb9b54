/*
 * Date-selection callback that does nothing with the field or the picked date.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import java.util.Date

internal object FetchEditDateSelectedNoOp : (DateSelectionField, Date) -> Unit {
    override fun invoke(p1: DateSelectionField, p2: Date) {}
}
