/*
 * Singleton function of a DateSelectionField and a Date that ignores both and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.DateSelectionField

import java.util.Date

internal object ApplicationFieldsViewCallback38 : (DateSelectionField, Date) -> Unit {
    override fun invoke(p1: DateSelectionField, p2: Date) = Unit
}
