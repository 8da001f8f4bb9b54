/*
 * Singleton predicate over an edit text field and a String that answers false for every input.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.EditTextField

internal object ToApplicationFieldsViewLambda28 : (EditTextField, String) -> Boolean {
    override fun invoke(p1: EditTextField, p2: String): Boolean = false
}
