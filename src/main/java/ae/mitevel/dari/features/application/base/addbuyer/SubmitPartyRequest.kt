/*
 * Takes the uploaded document fields, merges them into the view model's list and starts the submit
 * call for the party carried by a SubmitParty event. The call's result comes back as LiveData.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.poa.Representative
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

class SubmitPartyRequest(
    private val model: AddBuyerViewModel,
    private val event: AddBuyerEvent,
) : (List<UploadedDocumentField>) -> LiveData<Result<Party>> {
    override fun invoke(docs: List<UploadedDocumentField>): LiveData<Result<Party>> {
        model.uploadedDocuments = model.mergeUploadedDocuments(docs, model.uploadedDocuments)
        // event must be AddBuyerEvent.SubmitParty, or the cast throws.
        val party = (event as AddBuyerEvent.SubmitParty).party
        val partyType = model.buyerSubType(party)
        val buyer = party as? Buyer

        return model.repo.run {
            // Order matters: a company buyer is sent to addCompanyAsBuyer before the general Buyer
            // branch can take it. A representative or any other party makes no call and emits
            // model.party at once as a success.
            when {
                buyer != null && buyer.isCompany -> addCompanyAsBuyer(model.applicationId, partyType, party)
                party is Buyer -> createBuyer(model.applicationId, partyType, party)
                party is Representative -> MutableLiveData<Result<Party>>(Result.success(model.party))
                else -> MutableLiveData<Result<Party>>(Result.success(model.party))
            }
        }.map { result: Result<Party> ->
            result!!
        }
    }
}
