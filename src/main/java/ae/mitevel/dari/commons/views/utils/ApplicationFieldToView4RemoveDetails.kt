/*
 * Binds a LawFirmsField to onRemoveFromInputFieldById; each call passes the LawFirmDetails object
 * itself, not an id, as the callback's non-null Any argument.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.LawFirmsField
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails

internal class ApplicationFieldToView4RemoveDetails(
    private val onRemoveFromInputFieldById: (LawFirmsField, Any) -> Unit,
    private val field: LawFirmsField
) :
    (LawFirmDetails) -> Unit {
    override fun invoke(details: LawFirmDetails) {
        onRemoveFromInputFieldById(field, details)
    }
}
