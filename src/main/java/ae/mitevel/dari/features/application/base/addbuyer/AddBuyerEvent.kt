/*
 * Sealed set of add-buyer screen actions: searching a buyer or user by eid, fetching company
 * details, submitting a party, choosing or deleting documents, and dismissing.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.ApplicationType

sealed class AddBuyerEvent {
    data class SearchForBuyer(val eid: String) : AddBuyerEvent()
    data class SearchForUser(val eid: String) : AddBuyerEvent()

    data class FetchCompanyDetails(val tradeLicenceNumber: String) : AddBuyerEvent()
    data class SubmitParty(val party: Party) : AddBuyerEvent()

    object OpenDocChooser : AddBuyerEvent()
    /**
     * docSubType is nullable, so a document may be identified by type alone.
     */
    data class DeleteDocument(val workflow: ApplicationType, val docType: String, val docSubType: String?, val index: Int) :
        AddBuyerEvent()

    object Dismiss : AddBuyerEvent()
}
