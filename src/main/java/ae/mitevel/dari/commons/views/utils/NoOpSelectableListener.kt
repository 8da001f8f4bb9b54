/*
 * Listener for a field paired with a Selectable that ignores both arguments, so any selection
 * reported to it goes nowhere.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.Selectable

internal class NoOpSelectableListener : (ApplicationField, Selectable) -> Unit {
    override fun invoke(
        field: ApplicationField,
        selectable: Selectable
    ) = Unit
}
