/*
 * Singleton function of a field, a String and a Boolean that discards all three and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ApplicationFieldsViewCallback4 : (ApplicationField, String, Boolean) -> Unit {
    override fun invoke(p1: ApplicationField, p2: String, p3: Boolean) = Unit
}
