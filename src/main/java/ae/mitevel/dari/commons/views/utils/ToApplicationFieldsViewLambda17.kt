/*
 * Singleton function over an application field and button data; invoking it reads neither
 * argument, keeps no state and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ButtonData

internal object ToApplicationFieldsViewLambda17 : (ApplicationField, ButtonData) -> Unit {
    override fun invoke(p1: ApplicationField, p2: ButtonData) {
        // Nothing to do here
    }
}
