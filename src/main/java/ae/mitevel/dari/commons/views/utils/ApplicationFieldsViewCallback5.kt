/*
 * Singleton function of an ApplicationField and any value, null included, that does nothing and
 * returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ApplicationFieldsViewCallback5 : (ApplicationField, Any?) -> Unit {
    override fun invoke(p1: ApplicationField, p2: Any?) = Unit
}
