/*
 * Singleton function of one ApplicationField; invoking it does nothing and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ApplicationFieldsViewCallback49 : (ApplicationField) -> Unit {
    override fun invoke(p1: ApplicationField) = Unit
}
