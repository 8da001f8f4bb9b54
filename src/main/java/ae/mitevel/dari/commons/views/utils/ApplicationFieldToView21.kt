/*
 * Singleton (TimeSelectionField, Long) -> Unit callback; invoke leaves the field and time
 * untouched.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.TimeSelectionField

internal object ApplicationFieldToView21 : (TimeSelectionField, Long) -> Unit {
    override fun invoke(field: TimeSelectionField, time: Long) {
    }
}
