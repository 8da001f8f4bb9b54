/*
 * Turns the outcome of a cancel-or-reject request into screen state, a navigation event and
 * analytics logging. On success it derives an approve status from the application type and the
 * requested cancel status. It then emits an event that opens the success screen with fields built
 * for that status. On error it sets a failure state and logs a failure event with the error code
 * and message. While loading, it shows the loading state.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class CancelWithRejectionResultHandler(
    private val mediator: MediatorLiveData<*>,
    private val request: LiveData<*>,
    private val model: ApplicationReviewViewModel,
    private val event: ApplicationReviewEvent
) : kotlin.jvm.functions.Function1<Result<*>, Unit> {

    override fun invoke(result: Result<*>) {
        // Only a settled result removes the source, so Loading keeps the request attached and its
        // final result still arrives.
        if (result !is Result.Loading) {
            mediator.removeSource(request)
        }
        when (result) {
            is Result.Success -> {
                // Only these four types can map to REJECT. For example, MortgageUnit with status
                // REJECT yields REJECT, while every other application type yields TERMINATE
                // whatever status was requested.
                val status = when (model.applicationType) {
                    MortgageUnit, MortgageLand, NationalHousingLoanMortgage, DRCRegistration -> {
                        // CANCEL maps to TERMINATE and REJECT to REJECT, and any other status
                        // falls back to TERMINATE.
                        when ((event as ApplicationReviewEvent.CancelWithRejection).status) {
                            CancelApplicationStatus.CANCEL -> ApplicationApproveStatus.TERMINATE

                            CancelApplicationStatus.REJECT -> ApplicationApproveStatus.REJECT
                            else -> ApplicationApproveStatus.TERMINATE
                        }
                    }
                    else -> ApplicationApproveStatus.TERMINATE
                }
                model._state.value = ApplicationReviewViewState.Success
                model._event.value = ApplicationReviewEvent.OpenSuccessAcceptedApplication(
                    applicationID = model.applicationID,
                    isAccept = model.applicationDetailsController.approveStatus,
                    applicationType = model.applicationType,
                    applicationStep = model.applicationStep,
                    applicationApproveStatus = status,
                    successScreenFields = model.applicationDetailsController.getSuccessApplicationFields(
                        status
                    ),
                    applicationNumber = model.applicationNumber
                )
                // The analytics name follows the requested status, not the mapped one. Only CANCEL
                // logs terminate and every other status logs reject, even when the mapped status
                // is TERMINATE.
                val eventName = if ((event as ApplicationReviewEvent.CancelWithRejection).status == CancelApplicationStatus.CANCEL)
                    "application_terminate_success"
                else
                    "application_reject_success"
                model.applicationDetailsController.logTaskEvents(model.applicationsAnalytic, eventName)
                model.logScreenDetailsAndStatus(true)
            }
            is Result.Error -> {
                model._state.value = ApplicationReviewViewState.Failure(result)
                val eventName = if ((event as ApplicationReviewEvent.CancelWithRejection).status == CancelApplicationStatus.CANCEL)
                    "application_terminate_failure"
                else
                    "application_reject_failure"
                // Unlike the success log, the failure log also passes the error code and message
                // taken from the result.
                model.applicationDetailsController.logTaskEvents(
                    model.applicationsAnalytic,
                    eventName,
                    errorCode = result.errorCode,
                    errorMessage = result.errorMessage
                )
            }
            else -> model._state.value = ApplicationReviewViewState.Loading
        }
    }
}
