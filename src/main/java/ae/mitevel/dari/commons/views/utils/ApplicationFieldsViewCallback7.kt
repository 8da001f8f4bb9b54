/*
 * Singleton function of an ApplicationField and a nullable Any value that does nothing and returns
 * Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ApplicationFieldsViewCallback7 : (ApplicationField, Any?) -> Unit {
    override fun invoke(p1: ApplicationField, p2: Any?) = Unit
}
