/*
 * Singleton function of a MultipleInputApplicationField with any type argument and an Int; it does
 * nothing and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField

internal object ApplicationFieldsViewCallback46 : (MultipleInputApplicationField<*>, Int) -> Unit {
    override fun invoke(p1: MultipleInputApplicationField<*>, p2: Int) = Unit
}
