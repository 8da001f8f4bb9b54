/*
 * Handles results of the request that starts closing a contract. Loading shows the loading state,
 * and an error shows the failure state and logs a close-failure event. Success opens the shared
 * success screen with INIT_CLOSE status and logs success. Success requires the event to be an
 * InitCloseContract.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class InitCloseContractResultHandler(
    private val mediator: MediatorLiveData<*>,
    private val initCloseContractRequest: LiveData<*>,
    private val model: ApplicationReviewViewModel,
    private val event: ApplicationReviewEvent
) : (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        // Detaching only on a final result keeps the handler attached through Loading.
        if (result !is Result.Loading) mediator.removeSource(initCloseContractRequest)
        when (result) {
            is Result.Success<*> -> {
                model._state.value = ApplicationReviewViewState.Success
                // The step is fixed to INIT rather than taken from the model, and no
                // success-screen fields are built here, unlike the accept and cancel handlers;
                // isAccept reflects whatever approveStatus the controller already holds.
                model._event.value = ApplicationReviewEvent.OpenSuccessAcceptedApplication(
                    applicationID = (event as ApplicationReviewEvent.InitCloseContract).applicationID,
                    isAccept = model.applicationDetailsController.approveStatus,
                    applicationType = model.applicationType,
                    applicationStep = ApplicationStep.INIT.value,
                    applicationApproveStatus = ApplicationApproveStatus.INIT_CLOSE,
                    applicationNumber = model.applicationNumber
                )
                model.applicationDetailsController.logTaskEvents(
                    model.applicationsAnalytic,
                    name = "application_close_success"
                )
                model.logScreenDetailsAndStatus(true)
            }
            is Result.Error -> {
                model._state.value = ApplicationReviewViewState.Failure(result)
                model.applicationDetailsController.logTaskEvents(
                    model.applicationsAnalytic,
                    name = "application_close_failure",
                    errorCode = result.errorCode,
                    errorMessage = result.errorMessage
                )
            }
            Result.Loading -> model._state.value = ApplicationReviewViewState.Loading
        }
    }
}
