/*
 * Reacts to each result of the cancel-contract request in the same way as the other review
 * handlers. Loading shows a loading state, and an error shows the failure state and logs a
 * cancel-failure event. Success sets the Success state, emits the next screen event and logs
 * analytics. The event passed in must be a CancelContract, since success casts it without a check.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class CancelContractResultHandler(
    private val mediator: MediatorLiveData<*>,
    private val cancelContractRequest: LiveData<*>,
    private val model: ApplicationReviewViewModel,
    private val event: ApplicationReviewEvent
) : (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        // Detaches the request on any final result so no further emissions reach this handler.
        if (result !is Result.Loading) mediator.removeSource(cancelContractRequest)
        when (result) {
            is Result.Success<*> -> {
                model._state.value = ApplicationReviewViewState.Success

                // The smart cast after this check lets the next lines read event.applicationID
                // directly; PMACancellation gets its own success screen, and every other type gets
                // the shared success screen with CANCEL status.
                model._event.value = if ((event as ApplicationReviewEvent.CancelContract).applicationType == PMACancellation) {
                    ApplicationReviewEvent.ShowPMACanceledSuccessScreen(applicationID = event.applicationID)
                } else {
                    ApplicationReviewEvent.OpenSuccessAcceptedApplication(
                        applicationID = event.applicationID,
                        isAccept = model.applicationDetailsController.approveStatus,
                        applicationType = model.applicationType,
                        applicationStep = model.applicationStep,
                        applicationApproveStatus = ApplicationApproveStatus.CANCEL,
                        successScreenFields = model.applicationDetailsController.getSuccessApplicationFields(ApplicationApproveStatus.CANCEL),
                        applicationNumber = model.applicationNumber
                    )
                }
                model.applicationDetailsController.logTaskEvents(
                    model.applicationsAnalytic,
                    "click_application_cancel_success"
                )
                model.logScreenDetailsAndStatus(true)
            }
            is Result.Error -> {
                model.applicationDetailsController.logTaskEvents(
                    model.applicationsAnalytic,
                    name = "click_application_cancel_failure",
                    errorCode = result.errorCode,
                    errorMessage = result.errorMessage
                )
                // Unlike the accept handler, the failure is logged before the state changes.
                model._state.value = ApplicationReviewViewState.Failure(result)
            }
            Result.Loading -> model._state.value = ApplicationReviewViewState.Loading
        }
    }
}
