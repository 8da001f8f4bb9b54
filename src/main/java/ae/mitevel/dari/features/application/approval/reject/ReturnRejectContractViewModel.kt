/*
 * Drives returning or rejecting an application under review. A ReturnContract or RejectContract
 * value set on _event is mapped by the event stream: it logs the click, starts a repository
 * request and attaches the returned LiveData to the mediator. Each result updates state to
 * Loading, Success or Failure and is logged. On success, an OpenRejectContractScreen built from
 * the constructor's application data is posted back into _event.
 */
package ae.mitevel.dari.features.application.approval.reject

import ae.mitevel.dari.commons.analytic.manager.AnalyticsConstants
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * All application data is fixed at construction and reused for every request, navigation event and
 * analytics call.
 */
class ReturnRejectContractViewModel(
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val applicationType: ApplicationType,
    private val applicationID: Long,
    private val applicationStep: String,
    private val isOwner: Boolean,
    private val isTerminator: Boolean,
    private val successScreenFields: SuccessScreenFields? = null,
    private val applicationsAnalytic: ApplicationsAnalytic,
    private val commonApplicationDetails: CommonApplicationDetails?,
    val approvalStatus: ApplicationApproveStatus,
) : ViewModel() {

    private val taskReviewAnalyticsEvent =
        AnalyticsConstants.TaskReview.Event

    private val noBodyApplicationTypes = listOf(
        DRCExecutionStamp,
        DRCExpertOpinion,
        DRCRegistration
    )

    /**
     * False only for the three DRC types in noBodyApplicationTypes, so DRCExpertOpinion gives
     * false and any other type gives true.
     */
    val showBody = noBodyApplicationTypes.contains(applicationType).not()

    /**
     * Set only from repository callbacks: Loading while a request is pending, then Success or
     * Failure.
     */
    private val _state = SingleLiveData<ReturnContractViewState>()
    val state: SingleLiveData<ReturnContractViewState> = _state

    /**
     * Source for the event mapping below; the success handlers also post OpenRejectContractScreen
     * back into it.
     */
    val _event = MutableLiveData<ReturnContractEvent>()
    /**
     * The mapping returns true for the two actions it starts requests for and false for every
     * other event, including Dismiss and the OpenRejectContractScreen it posts itself.
     */
    val event: SingleMediatorLiveData<ReturnContractEvent> =
        _event.toSingleMediatorLiveData { event, data ->
            when (event) {
                is ReturnContractEvent.ReturnContract -> {
                    // The click is logged with the reason before the request starts, so it is
                    // recorded whatever the outcome.
                    logTaskEvent(
                        null,
                        "click_application_return",
                        event.reason,
                        null
                    )

                    val source = applicationReviewRepo.returnRequest(
                        applicationType,
                        applicationID,
                        event.reason,
                        null,
                        isOwner,
                        isTerminator,
                        ApplicationStep.getValue(applicationStep)
                    )
                    // The source is removed at its first non-Loading result, so each request
                    // produces at most one navigation event; Loading results keep it attached.
                    data.addSource(source) {
                        if (it !is Result.Loading) data.removeSource(source)
                        if (it is Result.Success) {
                            // Navigation is posted before state becomes Success; because this
                            // lands in _event, it passes through this mapping again and falls to
                            // the else branch.
                            _event.postValue(
                                ReturnContractEvent.OpenRejectContractScreen(
                                    applicationID,
                                    commonApplicationDetails?.applicationNumber,
                                    applicationType,
                                    applicationStep,
                                    successScreenFields,
                                    approvalStatus
                                )
                            )
                            _state.postValue(ReturnContractViewState.Success)
                            logTaskEvent(null, "application_return_success", null, null)
                        } else if (it is Result.Error) {
                            _state.postValue(ReturnContractViewState.Failure(it))
                            // The error's code and message go to analytics with no reason.
                            logTaskEvent(it.errorCode, "application_return_failure", null, it.errorMessage)
                        } else if (it is Result.Loading) {
                            _state.postValue(ReturnContractViewState.Loading)
                        }
                    }
                    true
                }

                is ReturnContractEvent.RejectContract -> {
                    logTaskEvent(
                        null,
                        "click_application_reject",
                        event.reason,
                        null
                    )

                    val step = ApplicationStep.getValue(applicationStep)
                    // Only DRCRegistration varies the status: at step STRIKE_CASE it sends REJECT,
                    // at any other step CANCEL, while every other type always sends REJECT.
                    val source = if (applicationType == DRCRegistration) {
                        applicationReviewRepo.cancelApplication(
                            applicationID,
                            if (step == ApplicationStep.STRIKE_CASE) CancelApplicationStatus.REJECT else CancelApplicationStatus.CANCEL,
                            event.reason
                        )
                    } else {
                        applicationReviewRepo.cancelApplication(
                            applicationID,
                            CancelApplicationStatus.REJECT,
                            event.reason
                        )
                    }

                    // Same result handling as the return branch: detach on the first final result,
                    // navigate and set Success, or set Failure.
                    data.addSource(source) {
                        if (it !is Result.Loading) data.removeSource(source)
                        if (it is Result.Success) {
                            _event.postValue(
                                ReturnContractEvent.OpenRejectContractScreen(
                                    applicationID,
                                    commonApplicationDetails?.applicationNumber,
                                    applicationType,
                                    applicationStep,
                                    successScreenFields,
                                    approvalStatus
                                )
                            )
                            logTaskEvent(null, "application_return_success", null, null)
                            _state.postValue(ReturnContractViewState.Success)
                        } else if (it is Result.Error) {
                            _state.postValue(ReturnContractViewState.Failure(it))
                            logTaskEvent(it.errorCode, "application_return_failure", null, it.errorMessage)
                        } else if (it is Result.Loading) {
                            _state.postValue(ReturnContractViewState.Loading)
                        }
                    }
                    true
                }

                else -> false
            }
        }

    /**
     * Every analytics call goes through here, adding the fixed application details and step plus a
     * constant false to the per-call event name, reason and error fields.
     */
    fun logTaskEvent(errorCode: Long?, eventName: String, reason: String?, errorMessage: String?) {
        applicationsAnalytic.taskReturn(
            commonApplicationDetails,
            eventName,
            applicationStep,
            reason,
            errorCode,
            errorMessage,
            false
        )
    }

    companion object
}
