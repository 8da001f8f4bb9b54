/*
 * Callback for a MultipleInputApplicationField of any element type plus an Int index that ignores
 * both and does nothing.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField

internal class NoOpMultipleInputIntCallback : (MultipleInputApplicationField<*>, Int) -> Unit {
    override fun invoke(
        field: MultipleInputApplicationField<*>,
        index: Int
    ) = Unit
}
