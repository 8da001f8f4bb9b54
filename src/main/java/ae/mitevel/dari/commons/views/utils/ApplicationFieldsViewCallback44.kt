/*
 * Singleton function of an ApplicationField and a ButtonData; calling it touches neither argument
 * and simply returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ButtonData

internal object ApplicationFieldsViewCallback44 : (ApplicationField, ButtonData) -> Unit {
    override fun invoke(p1: ApplicationField, p2: ButtonData) = Unit
}
