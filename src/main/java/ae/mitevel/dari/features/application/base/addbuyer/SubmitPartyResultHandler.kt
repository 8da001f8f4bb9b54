/*
 * Handles results of the submit request. On success it stores the resulting party in model.party,
 * saves it with the uploaded documents under "buyer_data" and emits Dismiss. Loading and errors
 * only update the view state. The saved payload is POAData when model.isPOA and BuyerData
 * otherwise.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.local.entity.application.POAData
import ae.mitevel.dari.core.local.entity.poa.Representative
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class SubmitPartyResultHandler(
    private val mediator: MediatorLiveData<*>,
    private val createRequest: LiveData<Result<Party>>,
    private val model: AddBuyerViewModel,
) : (Result<Party>) -> Unit {
    override fun invoke(result: Result<Party>) {
        if (result !is Result.Loading) {
            // Detached on success or error, so a finished submit is handled only once.
            mediator.removeSource(createRequest)
        }
        when (result) {
            is Result.Success -> {
                result.data.run {
                    // A Buyer result only supplies its id to a copy of model.party. model.party
                    // must then be a Buyer, or the cast throws. The id is named: a lone argument
                    // would pick Party.copy(userId), a plain Party.
                    val data = if (this is Buyer) (model.party as Buyer).copy(id = id) else this
                    model.party = data
                    // If savedStateHandle is null, nothing is saved, but Dismiss is still sent.
                    model.savedStateHandle?.set(
                        "buyer_data", if (model.isPOA) {
                            // In POA mode data must be a Representative, or the cast throws. A
                            // missing ownerId is stored as -1.
                            POAData(
                                model.ownerId ?: -1,
                                data as Representative,
                                model.uploadedDocuments
                            )
                        } else {
                            // Outside POA mode data must be a Buyer, so a representative result
                            // here throws.
                            BuyerData(data as Buyer, model.uploadedDocuments)
                        }
                    )

                    // Sent after model.party and the saved "buyer_data" are written, so both hold
                    // the new party when dismissal is handled.
                    model._event.setValue(AddBuyerEvent.Dismiss)
                }
            }
            is Result.Error -> {
                model._state.setValue(AddBuyerViewState.SubmittingBuyerInfoFailed(result))
            }
            Result.Loading -> {
                model._state.setValue(AddBuyerViewState.SubmittingBuyerInfo)
            }
        }
    }
}
