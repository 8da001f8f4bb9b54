/*
 * Singleton one-argument function on an ApplicationField whose call has no effect and returns
 * Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ApplicationFieldsViewCallback47 : (ApplicationField) -> Unit {
    override fun invoke(p1: ApplicationField) = Unit
}
