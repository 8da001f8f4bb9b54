/*
 * Singleton function over an edit text field and a String; invoking it reads neither and returns
 * Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.EditTextField

internal object ToApplicationFieldsViewLambda29 : (EditTextField, String) -> Unit {
    override fun invoke(p1: EditTextField, p2: String) {
        // Nothing to do here
    }
}
