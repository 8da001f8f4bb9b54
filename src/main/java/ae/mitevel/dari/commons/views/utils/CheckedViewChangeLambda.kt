/*
 * Binds a BooleanField to a check-state listener, so a view that reports only true or false
 * reaches the handler together with its field.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.BooleanField

private class CheckedViewChangeLambda(
    private val onCheckChangeListener: (BooleanField, Boolean) -> Unit,
    private val booleanField: BooleanField,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        onCheckChangeListener(booleanField, isChecked)
    }
}
