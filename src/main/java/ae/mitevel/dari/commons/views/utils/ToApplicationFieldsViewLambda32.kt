/*
 * Singleton function over an application field and a nullable value; any value, null included, is
 * ignored.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ToApplicationFieldsViewLambda32: (ApplicationField, Any?) -> Unit {
    override fun invoke(p1: ApplicationField, p2: Any?) {
        // Nothing to do here
    }
}
