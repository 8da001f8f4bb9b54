/*
 * Text-change listener for an EditTextField that discards both the field and the new text.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.EditTextField

internal class NoOpEditTextChangeListener : (EditTextField, String) -> Unit {
    override fun invoke(
        field: EditTextField,
        text: String
    ) = Unit
}
