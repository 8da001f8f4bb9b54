/*
 * Singleton three-argument function over an application field, a String and a Boolean, ignoring
 * all three.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ToApplicationFieldsViewLambda31: (ApplicationField, String, Boolean) -> Unit {
    override fun invoke(p1: ApplicationField, p2: String, p3: Boolean) {
        // nothing to do here
    }
}
