/*
 * Predicate over an EditTextField and its new text that answers false every time, whatever the
 * arguments.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.EditTextField

internal class RejectEditTextChange : (EditTextField, String) -> Boolean {
    override fun invoke(
        field: EditTextField,
        text: String
    ): Boolean = false
}
