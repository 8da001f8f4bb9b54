/*
 * Passes each clicked ApplicationField unchanged to the wrapped listener, giving a function object
 * with the same signature.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

private class ButtonViewLambda(
    private val onClickListener: (ApplicationField) -> Unit,
) : (ApplicationField) -> Unit {

    override fun invoke(field: ApplicationField) {
        onClickListener(field)
    }
}
