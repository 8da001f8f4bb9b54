/*
 * Singleton function of an ApplicationField and an Any? argument; calling it has no effect and
 * returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ApplicationFieldsViewCallback50 : (ApplicationField, Any?) -> Unit {
    override fun invoke(p1: ApplicationField, p2: Any?) = Unit
}
