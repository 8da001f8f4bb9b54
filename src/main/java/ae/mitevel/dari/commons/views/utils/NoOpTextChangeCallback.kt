/*
 * Offers one shared text-change handler that ignores its input and always returns false.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.EditTextField

internal object NoOpTextChangeCallback : (EditTextField, String) -> Boolean {
    override fun invoke(
        field: EditTextField,
        text: String
    ): Boolean {
        return false
    }

}
