/*
 * Wraps an owners multi-selector button callback as a function object that forwards the clicked
 * field unchanged to it.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField

internal class OwnersMultiSelectionButtonClick(
    private val onButtonClick: (field: OwnersMultipleSelectorField) -> Unit,
) : (OwnersMultipleSelectorField) -> Unit {
    override fun invoke(field: OwnersMultipleSelectorField) {
        onButtonClick(field)
    }
}
