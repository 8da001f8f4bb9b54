/*
 * Wraps a law-firm removal callback for the owners multi-selector; the value forwarded as id is
 * the whole LawFirmDetails object, passed along with the field.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails

internal class OwnersMultiSelectionRemoveLawFirm(
    private val onRemoveFromInputFieldById: (field: OwnersMultipleSelectorField, id: LawFirmDetails) -> Unit,
) : (OwnersMultipleSelectorField, LawFirmDetails) -> Unit {
    override fun invoke(
        field: OwnersMultipleSelectorField,
        id: LawFirmDetails
    ) {
        onRemoveFromInputFieldById(field, id)
    }
}
