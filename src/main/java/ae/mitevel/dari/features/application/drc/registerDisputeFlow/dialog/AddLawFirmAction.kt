/*
 * Sealed set of actions for the add-law-firm dialog, so a when expression over them can be
 * exhaustive without an else branch.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog

import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.drc.RepresentativeType

sealed class AddLawFirmAction {
    data class UpdateRepresentativeType(val type: RepresentativeType) : AddLawFirmAction()
    data class UpdateLawyerEID(val eid: String) : AddLawFirmAction()
    /**
     * Submit and FetchData each carry a whole LawFirmDetails.
     */
    data class Submit(val lawFirm: LawFirmDetails) : AddLawFirmAction()
    data class FetchData(val lawFirm: LawFirmDetails) : AddLawFirmAction()
    object Dismiss : AddLawFirmAction()
}
