/*
 * Handles the result of the contract termination request named by this class. On success it sets
 * the success state, emits an event to open the success screen with a TERMINATE status, and logs
 * screen details. Errors map to a failure state and loading to the loading state.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class TerminatePoaContractResultHandler(
    private val mediator: MediatorLiveData<*>,
    private val request: LiveData<*>,
    private val model: ApplicationReviewViewModel
) : kotlin.jvm.functions.Function1<Result<*>, Unit> {
    override fun invoke(result: Result<*>) {
        // Only a non-loading result detaches the request, so the final outcome still reaches this
        // handler.
        if (result !is Result.Loading) {
            mediator.removeSource(request)
        }
        when (result) {
            is Result.Success -> {
                model._state.value = ApplicationReviewViewState.Success
                // The status is always TERMINATE here. No success screen fields are passed, unlike
                // in the cancel-with-rejection handler, so the event's default for them applies.
                model._event.value = ApplicationReviewEvent.OpenSuccessAcceptedApplication(
                    applicationID = model.applicationID,
                    isAccept = model.applicationDetailsController.approveStatus,
                    applicationType = model.applicationType,
                    applicationStep = model.applicationStep,
                    applicationApproveStatus = ApplicationApproveStatus.TERMINATE,
                    applicationNumber = model.applicationNumber
                )
                model.logScreenDetailsAndStatus(true)
            }
            is Result.Error -> model._state.value = ApplicationReviewViewState.Failure(result)
            Result.Loading -> model._state.value = ApplicationReviewViewState.Loading
        }
    }
}
