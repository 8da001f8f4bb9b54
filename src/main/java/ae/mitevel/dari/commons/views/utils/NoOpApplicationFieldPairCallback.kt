/*
 * Callback taking an ApplicationField and optional data that ignores both and just returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class NoOpApplicationFieldPairCallback : (ApplicationField, Any?) -> Unit {
    override fun invoke(
        field: ApplicationField,
        data: Any?
    ) = Unit
}
