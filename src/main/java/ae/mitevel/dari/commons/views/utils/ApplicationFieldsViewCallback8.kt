/*
 * Singleton function of a star-projected MultipleInputApplicationField and an Int; invoking it
 * ignores both and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField

internal object ApplicationFieldsViewCallback8 : (MultipleInputApplicationField<*>, Int) -> Unit {
    override fun invoke(p1: MultipleInputApplicationField<*>, p2: Int) = Unit
}
