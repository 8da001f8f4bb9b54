/*
 * Reacts to each emission of the application-details request observed by a MediatorLiveData and
 * turns it into view-model state. A successful result carries a Pair: the first item is a lease or
 * Musataha details response, and the second wraps the payment receipt. The handler copies values
 * from applicationController and the response into the view model. It then posts OnContractLoaded
 * and sets Success, and three seconds later it asks the controller for a banner. The source is
 * removed from the mediator once a non-loading result arrives, so later emissions of that request
 * are no longer delivered.
 */
package ae.mitevel.dari.features.payment.status

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaApplicationDetails
import ae.mitevel.dari.core.repos.contract.review.LeasePropertyDetailsAndPropertyAndDocumentResponse
import ae.mitevel.dari.core.repos.contract.review.PaymentReceiptWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("LambdaBodyLayout")
class ApplicationDetailsResultHandler(
    private val mediatorLiveData: MediatorLiveData<*>,
    private val applicationDetailsRequest: LiveData<*>,
    private val viewModel: ContractApprovalStatusViewModel
) : (Result<*>?) -> Unit {

    @Suppress("DuplicatedCode")
    override fun invoke(result: Result<*>?) {

        // Loading keeps the source attached so the final result still arrives. Null is not
        // Loading, so a null result also detaches the source.
        if (result !is Result.Loading)
            mediatorLiveData.removeSource(applicationDetailsRequest)

        when (result) {
            is Result.Success -> {
                // If the data is not a Pair, this cast throws ClassCastException.
                val response = (result.data as Pair<*, *>).first
                viewModel.apply {
                    // The controller values are copied before the event and state are set, so
                    // anything that reacts to OnContractLoaded already sees them.
                    isOwner = applicationController.isOwner
                    isTerminator = applicationController.isTerminator
                    applicationNumber.value = applicationController.applicationNumber
                    parties = applicationController.getParties()
                    isShowTimeoutScreen=applicationController.isShowTimeoutScreen

                    when (response) {
                        is LeasePropertyDetailsAndPropertyAndDocumentResponse -> {
                            val apiResponse = response.applicationReviewResponse
                            // A null flag is treated as no second-party approval being required.
                            secondPartyApprovalRequired =
                                (apiResponse as LeaseApplicationReviewResponse).isSecondPartyApprovalRequired
                                    ?: false
                            val owners = apiResponse.owners
                            // If there is no owners list, isMultiOwners keeps its earlier value.
                            // Otherwise two owners give true and one gives false.
                            if (owners != null) {
                                isMultiOwners = owners.size > 1
                            }

                        }

                        is MusatahaApplicationDetails -> {
                            // Only parties whose type is exactly "OWNER" are counted. For example,
                            // two owners and one tenant give true.
                            isMultiOwners =
                                response.applicationParties.filter { it.partyType == "OWNER" }.size > 1
                        }

                        else -> {}
                    }
                    paymentReceipt = result.data.second.let {
                        (it as PaymentReceiptWrapper).receipt
                    }
                    contractID = applicationController.contractID
                    _event.value = ContractApprovalEvent.OnContractLoaded
                    _state.value = ContractApproveViewState.Success

                    // This coroutine runs in viewModelScope, so it is cancelled if the view model
                    // is cleared during the 3000 ms delay.
                    viewModelScope.launch {
                        delay(3000)
                        applicationController.showEtisalatBanner(_event)
                    }

                }
            }

            is Result.Error -> {
                viewModel._state.value = ContractApproveViewState.Failure(result)
            }

            Result.Loading -> viewModel._state.value = ContractApproveViewState.Loading
            // A null result only detaches the source and leaves the state unchanged.
            null -> {}
        }

    }
}
