/*
 * Singleton function over a multiple-input field of any element type and an Int; both are ignored.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField

internal object ToApplicationFieldsViewLambda20: (MultipleInputApplicationField<*>, Int) -> Unit {
    override fun invoke(p1: MultipleInputApplicationField<*>, p2: Int) {
        // Nothing to do here..
    }
}
