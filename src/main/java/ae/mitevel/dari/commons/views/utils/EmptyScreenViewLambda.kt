/*
 * Forwards each ApplicationField it receives unchanged to the wrapped click listener and adds no
 * logic of its own.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

private class EmptyScreenViewLambda(
    private val onClickListener: (ApplicationField) -> Unit,
) : (ApplicationField) -> Unit {
    override fun invoke(field: ApplicationField) {
        onClickListener(field)
    }
}
