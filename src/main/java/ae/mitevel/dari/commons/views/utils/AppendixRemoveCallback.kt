/*
 * Passes an appendix field and its index, unchanged, to the remove-from-input handler given at
 * construction, and exposes that handler as a plain two-argument function.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AppendixField

internal class AppendixRemoveCallback(
    private val onRemoveFromInputField: RemoveFromInputField,
) : (AppendixField, Int) -> Unit {
    override fun invoke(field: AppendixField, index: Int) {
        onRemoveFromInputField.invoke(field, index)
    }
}
