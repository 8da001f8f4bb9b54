/*
 * Singleton (ApplicationField, ButtonData) -> Unit callback that can be passed as a lambda; invoke
 * ignores the field and button data.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ButtonData

internal object ApplicationFieldToView26 : (ApplicationField, ButtonData) -> Unit {
    override fun invoke(field: ApplicationField, data: ButtonData) {

    }
}
