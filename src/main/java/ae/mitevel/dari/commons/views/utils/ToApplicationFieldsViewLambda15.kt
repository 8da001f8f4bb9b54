/*
 * Singleton function over a boolean field and a Boolean that ignores both and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.BooleanField

internal object ToApplicationFieldsViewLambda15 : (BooleanField, Boolean) -> Unit {
    override fun invoke(p1: BooleanField, p2: Boolean) {
        // Nothing to do here
    }
}
