/*
 * Singleton function of an ApplicationField and a nullable value of any type; it ignores both.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ApplicationFieldsViewCallback48 : (ApplicationField, Any?) -> Unit {
    override fun invoke(p1: ApplicationField, p2: Any?) = Unit
}
