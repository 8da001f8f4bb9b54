/*
 * Listener taking a field, a String and a Boolean flag that ignores every argument, so nothing
 * happens.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class NoOpApplicationFieldStringBooleanListener : (ApplicationField, String, Boolean) -> Unit {
    override fun invoke(
        field: ApplicationField,
        text: String,
        flag: Boolean
    ) = Unit
}
