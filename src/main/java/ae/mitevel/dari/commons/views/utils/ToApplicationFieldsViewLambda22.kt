/*
 * Singleton function over an application field and a nullable value; both are ignored, so null is
 * accepted.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ToApplicationFieldsViewLambda22 : (ApplicationField, Any?) -> Unit {
    override fun invoke(p1: ApplicationField, p2: Any?) {
        // Nothing to do here
    }
}
