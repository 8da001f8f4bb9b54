/*
 * Singleton function of an ApplicationField and an Int; both are ignored and the call returns
 * Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ApplicationFieldsViewCallback6 : (ApplicationField, Int) -> Unit {
    override fun invoke(p1: ApplicationField, p2: Int) = Unit
}
