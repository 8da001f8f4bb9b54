/*
 * Singleton usable as a (DateSelectionField, Date) -> Unit callback whose invoke does nothing.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import java.util.Date

internal object ApplicationFieldToView20 : (DateSelectionField, Date) -> Unit {
    override fun invoke(field: DateSelectionField, date: Date) {
    }
}
