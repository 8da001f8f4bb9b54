/*
 * Singleton function of one ApplicationField whose invoke ignores the field and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal object ApplicationUnitBuildingViewGroupCallback1 : (ApplicationField) -> Unit {
    override fun invoke(p1: ApplicationField) = Unit
}
