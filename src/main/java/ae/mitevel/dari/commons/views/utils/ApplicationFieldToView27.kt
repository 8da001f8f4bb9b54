/*
 * Singleton (ApplicationField, Int) -> Unit callback whose invoke ignores both of its arguments.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ApplicationFieldToView27 : (ApplicationField, Int) -> Unit {
    override fun invoke(field: ApplicationField, index: Int) {

    }
}
