/*
 * Singleton function of a BooleanField and a Boolean; invoking it has no effect beyond returning
 * Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.BooleanField

internal object ApplicationFieldsViewCallback42 : (BooleanField, Boolean) -> Unit {
    override fun invoke(p1: BooleanField, p2: Boolean) = Unit
}
