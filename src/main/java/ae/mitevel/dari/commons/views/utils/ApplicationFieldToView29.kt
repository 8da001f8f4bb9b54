/*
 * Singleton (ApplicationField) -> Unit callback whose invoke body performs no action.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ApplicationFieldToView29 : (ApplicationField) -> Unit {
    override fun invoke(field: ApplicationField) {

    }
}
