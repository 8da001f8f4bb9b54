/*
 * Singleton function over an appendix field and an Int that ignores both and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddedAppendixField

internal object ToApplicationFieldsViewLambda14 : (AddedAppendixField, Int) -> Unit {
    override fun invoke(p1: AddedAppendixField, p2: Int) {
        // Nothing to do here
    }
}
