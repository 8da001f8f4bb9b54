/*
 * Binds a LawFirmsField to onAddToInputField so that a (LawFirmDetails) -> Unit call passes the
 * whole details object as the callback's Any? value.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.LawFirmsField
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails

internal class ApplicationFieldToView4AddDetails(
    private val onAddToInputField: (LawFirmsField, Any?) -> Unit,
    private val field: LawFirmsField
) :
    (LawFirmDetails) -> Unit {
    override fun invoke(details: LawFirmDetails) {
        onAddToInputField(field, details)
    }
}
