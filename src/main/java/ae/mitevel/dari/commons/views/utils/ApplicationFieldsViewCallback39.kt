/*
 * Singleton function of a TimeSelectionField and a Long; it ignores both, returning Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.TimeSelectionField

internal object ApplicationFieldsViewCallback39 : (TimeSelectionField, Long) -> Unit {
    override fun invoke(p1: TimeSelectionField, p2: Long) = Unit
}
