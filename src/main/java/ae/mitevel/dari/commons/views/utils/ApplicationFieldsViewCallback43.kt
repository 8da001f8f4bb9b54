/*
 * Singleton function of one ApplicationField that ignores it and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ApplicationFieldsViewCallback43 : (ApplicationField) -> Unit {
    override fun invoke(p1: ApplicationField) = Unit
}
