/*
 * Reacts to each result of the accept-contract request. While loading it puts the review screen
 * into a loading state. On failure it shows the error and logs an analytics failure event. On
 * success it marks the application approved, picks the next screen event from the application type
 * and the task's step, then logs success. The handler is a plain function object that reads and
 * writes the shared state of ApplicationReviewViewModel. The event it is given must be an
 * AcceptApplication whenever success reaches a branch that reads its application id.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.local.entity.application.AddEmployee
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Holds the mediator and the request source only so the handler can detach itself; the event
 * carries the application id used when building follow-up events.
 */
internal class AcceptContractResultHandler(
    private val mediator: MediatorLiveData<*>,
    private val acceptContract: LiveData<*>,
    private val model: ApplicationReviewViewModel,
    private val event: ApplicationReviewEvent
) : (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        // Any final result, success or error, removes the request from the mediator so later
        // emissions from that LiveData stop reaching this handler; Loading keeps it attached so
        // the final result still arrives.
        if (result !is Result.Loading) mediator.removeSource(acceptContract)
        when (result) {
            is Result.Success<*> -> {
                // This is set before the event is chosen, so the success-screen branch below
                // always passes isAccept = true.
                model.applicationDetailsController.approveStatus = true
                // The step comes from the current task's type, which is null when no task is
                // loaded; it decides which edit flow, if any, opens.
                val state = ApplicationStep.getValue(model.task?.type)
                model._event.value = when {
                    // Example: a MortgageRelease at MAKER_REVIEW opens the release edit flow, and
                    // a MortgageUnit at CHECKER_RETURN opens the general mortgage edit flow; the
                    // same types at any other step fall through to the later branches.
                    model.applicationType in arrayOf(
                        MortgageUnit, MortgageLand, NationalHousingLoanMortgage, MortgageRelease
                    ) && state in arrayOf(
                        ApplicationStep.MAKER_REVIEW, ApplicationStep.CHECKER_RETURN,
                        ApplicationStep.DMT_RETURN, ApplicationStep.DMT_REJECT
                    ) -> {
                        if (model.applicationType == MortgageRelease) {
                            ApplicationReviewEvent.OpenEditReleaseMortgageBankFlow(
                                model.applicationType,
                                (event as ApplicationReviewEvent.AcceptApplication).applicationId,
                                openFromReviewMaker = true
                            )
                        } else {
                            ApplicationReviewEvent.OpenEditMortgageBankFlow(
                                model.applicationType,
                                (event as ApplicationReviewEvent.AcceptApplication).applicationId
                            )
                        }
                    }
                    // This is checked only after the mortgage branch; a MortgageModification at
                    // DMT_RETURN is not in this list and so ends on the success screen.
                    model.applicationType == MortgageModification &&
                            state in arrayOf(
                        ApplicationStep.MAKER_REVIEW, ApplicationStep.MAKER_REVIEW_RELEASE, ApplicationStep.CHECKER_RETURN,
                        ApplicationStep.MAKER_RETURN_RELEASE, ApplicationStep.CHECKER_RETURN_RELEASE, ApplicationStep.DMT_REJECT
                    ) -> ApplicationReviewEvent.OpenMortgageModificationFlow(applicationStep = state, openFromReview = true, applicationID = model.applicationID)
                    model.applicationType == AddEmployee -> {
                        ApplicationReviewEvent.OpenAddEmployeeFlow(
                            applicationID = (event as ApplicationReviewEvent.AcceptApplication).applicationId,
                            isAdminReview = true
                        )
                    }
                    else -> {
                        ApplicationReviewEvent.OpenSuccessAcceptedApplication(
                            applicationID = (event as ApplicationReviewEvent.AcceptApplication).applicationId,
                            isAccept = model.applicationDetailsController.approveStatus,
                            applicationType = model.applicationType,
                            applicationStep = model.applicationStep,
                            applicationApproveStatus = ApplicationApproveStatus.ACCEPT,
                            successScreenFields = model.applicationDetailsController.getSuccessApplicationFields(
                                ApplicationApproveStatus.ACCEPT
                            ),
                            applicationNumber = model.applicationNumber
                        )
                    }
                }
                model._state.value = ApplicationReviewViewState.Success
                model.applicationDetailsController.logTaskEvents(
                    model.applicationsAnalytic,
                    name = "application_accept_success"
                )
                model.logScreenDetailsAndStatus(true)
            }
            is Result.Error -> {
                model._state.value = ApplicationReviewViewState.Failure(result)
                model.applicationDetailsController.logTaskEvents(
                    model.applicationsAnalytic,
                    name = "application_accept_failure",
                    errorCode = result.errorCode,
                    errorMessage = result.errorMessage
                )
            }
            Result.Loading -> {
                model._state.value = ApplicationReviewViewState.Loading
            }
        }
    }
}
