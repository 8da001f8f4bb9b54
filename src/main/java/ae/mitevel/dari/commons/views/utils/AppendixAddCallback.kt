/*
 * Wraps an appendix add handler as a function object and passes the field and its index to it
 * unchanged.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AppendixField

internal class AppendixAddCallback(
    private val onAddToInputField: (AppendixField, Int) -> Unit,
) : (AppendixField, Int) -> Unit {
    override fun invoke(field: AppendixField, index: Int) {
        onAddToInputField.invoke(field, index)
    }
}
