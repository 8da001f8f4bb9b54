/*
 * Turns the outcome of an application-details request into review-screen state. Any result except
 * Loading detaches the request from the mediator, and Error and Loading results become view
 * states. A Success copies the details controller's values onto the view model, then works out the
 * texts and visibility of the two bottom buttons. These come from the task, the progress status,
 * the application type, the current step and the controller's role checks, and are published as
 * one ButtonTxt. Last it sets the Success state, may log a task screen view and raises a
 * screen-view log event.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.features.application.review.R
import ae.mitevel.dari.core.local.entity.application.AddEmployee
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.POATerminate
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.review.LeasePropertyDetailsAndPropertyAndDocumentResponse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

@Suppress("CyclomaticComplexMethod")
internal class LoadApplicationDetailsObserver(
    private val mediator: MediatorLiveData<*>,
    private val applicationDetailsRequest: LiveData<*>,
    private val model: ApplicationReviewViewModel
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // The cast throws if anything other than a Result or null arrives.
        when(data as Result<*>?){
            // Null and every finished result detach the request, so only Loading keeps the
            // observer attached for a later value.
            !is Result.Loading -> mediator.removeSource(applicationDetailsRequest)
            else -> Unit
        }
        when (data) {
            is Result.Success<*> -> {
                // Most screen values are read from the controller, not from the result payload.
                // Only the Pair's first element below is taken from the payload.
                val applicationDetailsController = model.applicationDetailsController
                applicationDetailsController.screenTitle?.let { model.toolbarTitle = it }
                model.propertyId = applicationDetailsController.propertyId
                model.applicationNumber = applicationDetailsController.applicationNumber
                applicationDetailsController.screenData?.let { model._groupsAndFields.value = it }
                model.applicationProgressStatus = applicationDetailsController.applicationProgressStatus
                // The controller's step status is stored as the application status that the
                // AddEmployee branch below checks.
                model.applicationStatus = applicationDetailsController.applicationStepStatus
                (data.data as? Pair<*, *>)
                    ?.first
                    ?.let { it as? LeasePropertyDetailsAndPropertyAndDocumentResponse }
                    ?.let { leasePropertyDetailsAndDocumentResponse ->
                        model.secondPartyApprovalRequired =
                            (leasePropertyDetailsAndDocumentResponse.applicationReviewResponse as LeaseApplicationReviewResponse)
                                .isSecondPartyApprovalRequired ?: true
                    }
                // The local names are shifted against ButtonTxt: negative* values feed the right
                // (accept) button, neutral* values the left one; isNegativeEnabled picks the left
                // button's return-or-reject sheet, and showNegative shows the right button.
                var negativeButtonTxt = model.resourcesLoader.getString(R.string.approve)
                // Defaults are approve on the right and reject on the left, with all three flags
                // true, until a rule below changes them.
                var neutralBtnTxt = model.resourcesLoader.getString(R.string.reject)
                // This step comes from the view model, while the pending-payment check below uses
                // the task's own type.
                val applicationStep = ApplicationStep.getValue(model.applicationStep)
                val task = model.task
                var isNegativeEnabled = true
                var isNeutralButtonEnabled = true
                var showNegative = true
                // With no task, or a completed application, both buttons are hidden. Later
                // branches can set these flags back to true.
                if (task == null || model.applicationProgressStatus == ApplicationProgressStatus.COMPLETED) {
                    isNeutralButtonEnabled = false
                    isNegativeEnabled = false
                    showNegative = false
                }

                // A pending-payment task skips every rule below and shows only the right button.
                // The transaction-details text is set but its button stays hidden.
                if (ApplicationStep.getValue(task?.type) == ApplicationStep.DARI_PENDING_PAYMENT) {
                    neutralBtnTxt = model.resourcesLoader.getString(R.string.transaction_details)
                    model.buttonTxtLiveData.value = ApplicationReviewViewModel.ButtonTxt(
                        leftBtnTxt = neutralBtnTxt.orEmpty(),
                        rightBtnTxt = negativeButtonTxt.orEmpty(),
                        leftButtonIsShowReturnAndReject = false,
                        hasLeftButton = false,
                        hasRightButton = true
                    )
                } else {
                    // Only the first matching branch runs. The type checks come before the
                    // initiator check, so an initiator of one of these types never reaches the
                    // initiator branch.
                    when {
                        model.applicationType == LeaseCancel -> {
                            with(applicationDetailsController) {
                                negativeButtonTxt = model.resourcesLoader.getString(
                                    when (applicationStep) {
                                        ApplicationStep.LEASE_TENANT_APPROVAL -> R.string.approve
                                        ApplicationStep.LEASE_CANCEL_CONFIRM -> {
                                            // Approve is shown only to a non-initiator who is both
                                            // owner and terminator. An initiator owner, for
                                            // example, sees cancel.
                                            if (isInitiator() || isOwner().not() || isTerminator().not()){
                                                R.string.cancel
                                            } else{
                                                R.string.approve
                                            }
                                        }
                                        // Same rule as the confirm step, with the conditions
                                        // written in another order.
                                        ApplicationStep.LEASE_TENANT_RETURN -> {
                                            if (isOwner().not() || isTerminator().not() || isInitiator()){
                                                R.string.cancel
                                            } else{
                                                R.string.approve
                                            }
                                        }
                                        else -> R.string.cancel
                                    }
                                )
                                neutralBtnTxt = model.resourcesLoader.getString(
                                    if(applicationStep in arrayOf(ApplicationStep.LEASE_TENANT_RETURN, ApplicationStep.LEASE_OWNER_RETURN)){
                                        R.string.view_upload_past
                                    } else {
                                        R.string.reject
                                    }
                                )
                                // This can set the flag back to true after the no-task rule
                                // cleared it. The left button itself stays hidden in that case.
                                isNegativeEnabled = (applicationStep == ApplicationStep.LEASE_TENANT_APPROVAL) || isInitiator().not()
                            }
                        }
                        // The DRC registration texts depend on the step only, and its left button
                        // never opens the return-or-reject sheet.
                        model.applicationType == DRCRegistration ->{
                            with(applicationDetailsController){
                                negativeButtonTxt = when(applicationStep){
                                    ApplicationStep.MOHRE_APPROVAL -> model.resourcesLoader.getString(R.string.cancel)
                                    ApplicationStep.PROVIDE_CASE_SUMMARY -> model.resourcesLoader.getString(R.string.upload)
                                    else -> model.resourcesLoader.getString(R.string.send)
                                }
                                neutralBtnTxt = when(applicationStep){
                                    ApplicationStep.PROVIDE_CASE_SUMMARY -> model.resourcesLoader.getString(R.string.back)
                                    ApplicationStep.SIGN_CASE_SUMMARY -> model.resourcesLoader.getString(R.string.view_upload_past)
                                    else -> model.resourcesLoader.getString(R.string.reject)
                                }
                                isNegativeEnabled = false
                            }
                        }
                        // A terminator gets a cancel button without the return-or-reject sheet.
                        // Other users keep the default approve and reject.
                        model.applicationType == LeaseClosure ->{
                            with(applicationDetailsController){
                                if (isTerminator()) {
                                    negativeButtonTxt = model.resourcesLoader.getString(R.string.cancel)
                                    isNegativeEnabled = false
                                }
                            }
                        }
                        // Admin review of a new employee gives a back text, but the left button is
                        // hidden.
                        model.applicationType == AddEmployee
                                && model.applicationStatus == ApplicationStepStatus.COMPANY_ADMIN_REVIEW -> {
                            neutralBtnTxt = model.resourcesLoader.getString(R.string.back)
                            isNeutralButtonEnabled = false
                        }
                        applicationDetailsController.isInitiator() -> {
                            with(applicationDetailsController) {
                                // Cancelling is offered only while the application is still open
                                // and the user is the terminator or cancellation is allowed. An
                                // allowApplicationCancel value of null counts as not allowed.
                                if (model.applicationProgressStatus !in listOf(ApplicationProgressStatus.COMPLETED, ApplicationProgressStatus.CANCELLED, ApplicationProgressStatus.REJECTED)
                                        && (isTerminator() || allowApplicationCancel == true)) {
                                    // The controller is marked as terminator before the cancel
                                    // texts are set.
                                    setTerminator()
                                    negativeButtonTxt = if(model.applicationType == ProfessionalRegistration){
                                        model.resourcesLoader.getString(R.string.cancel_correction)
                                    } else {
                                        model.resourcesLoader.getString(R.string.cancel)
                                    }
                                    isNegativeEnabled = false
                                    // This shows the left button even when the no-task rule hid
                                    // it, as long as the application is not completed.
                                    isNeutralButtonEnabled = true
                                }
                            }
                        }
                    }

                    // Editable applications get an edit or view-uploads text on the left. Whatever
                    // the step or task, the right button is shown.
                    if (applicationDetailsController.allowEdit) {
                        neutralBtnTxt = when(model.applicationType){
                            in arrayOf(LeaseClosure, LeaseTerminateByCourt, DRCExpertOpinion, POATerminate) -> {
                                model.resourcesLoader.getString(R.string.view_upload_past)
                            }
                            is ProfessionalRegistration -> model.resourcesLoader.getString(R.string.edit_correction)
                            else -> model.resourcesLoader.getString(R.string.edit_details)
                        }
                        showNegative = true
                    }

                    // Runs after the edit rule, so court terminations always end with view-uploads
                    // on the left and cancel on the right.
                    if(model.applicationType == LeaseTerminateByCourt){
                        neutralBtnTxt = model.resourcesLoader.getString(R.string.view_upload_past)
                        negativeButtonTxt = model.resourcesLoader.getString(R.string.cancel)
                    }

                    // Null texts become empty strings. The flag mapping follows the shifted names
                    // noted above.
                    model.buttonTxtLiveData.value = ApplicationReviewViewModel.ButtonTxt(
                        leftBtnTxt = neutralBtnTxt.orEmpty(),
                        rightBtnTxt = negativeButtonTxt.orEmpty(),
                        leftButtonIsShowReturnAndReject = isNegativeEnabled,
                        hasLeftButton = isNeutralButtonEnabled,
                        hasRightButton = showNegative
                    )
                }
                // The Success state is set only after the buttons are published, so the screen
                // already has their texts when it renders.
                model._state.value = ApplicationReviewViewState.Success
                model.disputeCaseStatus = applicationDetailsController.commonApplicationDetails?.disputeCaseStatus
                // The task screen view is logged only when the service cannot be started here and
                // common details exist.
                if (!model.canInitService) {
                    applicationDetailsController.commonApplicationDetails?.let {
                        // The interface names its parameters otherwise; the implementation's order
                        // (number, status, type, contract, initiator, dates, id, plot, initiator ar).
                        model.applicationsAnalytic.taskScreenView(
                            it.applicationNumber,
                            it.applicationStatus,
                            model.applicationType.getRemoteKey().key,
                            it.contractNo,
                            it.initiatorName,
                            it.contractStartDate,
                            it.contractEndDate,
                            it.applicationId,
                            it.plotID,
                            it.initiatorNameAr
                        )
                    }
                }
                // This event is raised on every Success, whether or not the analytics call ran.
                model._event.value = ApplicationReviewEvent.LogScreenViewDetailsEvent
            }
            is Result.Error -> model._state.value = ApplicationReviewViewState.Failure(data)
            // Loading keeps the observer attached, and this line only moves the screen into its
            // loading state.
            Result.Loading -> model._state.value = ApplicationReviewViewState.Loading
            else -> Unit
        }
    }
}
