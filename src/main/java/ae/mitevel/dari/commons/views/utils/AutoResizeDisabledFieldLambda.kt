/*
 * Turns a text-change handler that needs a field into a one-argument text listener by binding the
 * held EditTextField to every call.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.EditTextField

private class AutoResizeDisabledFieldLambda(
    private val onTextChange: (EditTextField, String) -> Unit,
    private val autoResizeDisabledField: EditTextField,
): (String) -> Unit {
    override fun invoke(str: String) {
        onTextChange(autoResizeDisabledField, str)
    }
}
