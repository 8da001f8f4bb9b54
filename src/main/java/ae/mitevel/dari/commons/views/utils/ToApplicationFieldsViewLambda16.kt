/*
 * Singleton one-argument function over an application field; invoking it ignores the field and
 * returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ToApplicationFieldsViewLambda16 : (ApplicationField) -> Unit {
    override fun invoke(p1: ApplicationField) {
        // Nothing to do here
    }
}
