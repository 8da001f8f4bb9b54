/*
 * Singleton function of an ApplicationField and an Int that ignores both and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ApplicationFieldsViewCallback45 : (ApplicationField, Int) -> Unit {
    override fun invoke(p1: ApplicationField, p2: Int) = Unit
}
