/*
 * Singleton function over an application field and a Selectable; its empty body ignores both and
 * returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.Selectable

internal object ToApplicationFieldsViewLambda3 : (ApplicationField, Selectable) -> Unit {
    override fun invoke(p1: ApplicationField, p2: Selectable) {

    }

}
