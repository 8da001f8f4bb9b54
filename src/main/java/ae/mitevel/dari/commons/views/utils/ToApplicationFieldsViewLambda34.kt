/*
 * Singleton function over an application field and any nullable value, ignoring both and returning
 * Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ToApplicationFieldsViewLambda34: (ApplicationField, Any?) -> Unit {
    override fun invoke(p1: ApplicationField, p2: Any?) {
        // Nothing to do here
    }
}
