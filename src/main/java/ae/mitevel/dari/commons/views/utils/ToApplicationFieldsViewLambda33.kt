/*
 * Singleton function over an application field and an Int; invoking it reads neither and returns
 * Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ToApplicationFieldsViewLambda33: (ApplicationField, Int) -> Unit {
    override fun invoke(p1: ApplicationField, p2: Int) {
        // Nothing to do here
    }
}
