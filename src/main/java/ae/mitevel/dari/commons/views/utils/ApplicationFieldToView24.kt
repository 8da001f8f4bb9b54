/*
 * Singleton (BooleanField, Boolean) -> Unit callback; invoke returns without reading either
 * argument.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.BooleanField

internal object ApplicationFieldToView24 : (BooleanField, Boolean) -> Unit {
    override fun invoke(field: BooleanField, value: Boolean) {
    }
}
