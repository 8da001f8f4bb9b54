/*
 * Binds the contract review screen's layout to an ApplicationReviewViewModel. It shows or hides
 * the accept, reject, reject-and-return and start-service buttons, fills their texts from the view
 * model's button text LiveData, and turns clicks into view model calls or ApplicationReviewEvent
 * values. All pending work is tracked in one bit mask, mDirtyFlags. setViewModel, invalidateAll
 * and LiveData changes set bits in it, and executeBindings takes and clears them, then recomputes
 * only the values those bits select. Clicks come in through four OnClickListener objects, each
 * carrying an id from 1 to 4, and are routed to _internalCallbackOnClick.
 */
package ae.mitevel.dari.features.application.review.databinding

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.bindings.setOnBackBtnClickListener
import ae.mitevel.dari.commons.views.button.ButtonWithBottomSheet
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView
import ae.mitevel.dari.commons.views.toolbar.Toolbar
import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.core.local.entity.application.AddEmployee
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.POATerminate
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.features.application.approval.review.ApplicationReviewEvent
import ae.mitevel.dari.features.application.approval.review.ApplicationReviewViewModel
import ae.mitevel.dari.features.application.review.BR
import ae.mitevel.dari.features.application.review.R
import ae.mitevel.dari.features.application.review.generated.callback.OnClickListener

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData

/**
 * The bindings array has 11 slots. Slots 0 to 5 hold the root layout and the five views whose tags
 * init clears, and slots 6 to 10 hold the views found by id through sViewsWithIds. The casts here
 * fix which slot feeds which binding field, for example slot 4 to btnAccept and slot 2 to
 * btnRejectAndReturn.
 */
class FragmentContractReviewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>,
) : FragmentContractReviewBinding(
    bindingComponent,
    view,
    bindings[4] as AppCompatButton,
    bindings[5] as AppCompatButton,
    bindings[3] as AppCompatButton,
    bindings[2] as ButtonWithBottomSheet,
    bindings[6] as LinearLayout,
    bindings[10] as LoadingFullScreenView,
    bindings[1] as Toolbar,
), OnClickListener.Listener {

    /**
     * mapBindings walks the view tree once and fills the 11-slot array that the private
     * constructor unpacks.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds),
    )

    /**
     * Bit 0x1 means the button text LiveData changed, 0x2 means the view model was replaced, and
     * 0x4 means a full rebind. Bits 0x8 to 0x1000 are set only inside executeBindings to choose
     * which derived values to read. The starting value of -1 is overwritten to 0x4 by the
     * invalidateAll call in init.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * Carries id 3 and is attached to btnAccept, so its clicks run the accept branch of
     * _internalCallbackOnClick.
     */
    @JvmField
    val mCallback11: OnClickListener
    /**
     * Carries id 4 and is attached to btnInitApplication.
     */
    @JvmField
    val mCallback12: OnClickListener
    /**
     * Carries id 2 and is attached to btnReject.
     */
    @JvmField
    val mCallback10: OnClickListener
    /**
     * Carries id 1 and is attached to the toolbar's back button.
     */
    @JvmField
    val mCallback9: OnClickListener

    init {
        this.btnAccept.tag = null
        this.btnInitApplication.tag = null
        this.btnReject.tag = null
        this.btnRejectAndReturn.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.toolbar.tag = null
        // Stores this binding on its root view under R.id.dataBinding, so it can be looked up from
        // that view later.
        view.setTag(R.id.dataBinding, this)
        // The callbacks must exist before invalidateAll, because the first executeBindings
        // attaches them through the 0x4 branch.
        mCallback11 = OnClickListener(this, 3)
        mCallback12 = OnClickListener(this, 4)
        mCallback10 = OnClickListener(this, 2)
        mCallback9 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Assigns 0x4 rather than OR-ing it in. That bit alone passes the 0x7 test in executeBindings,
     * so every view value and all listeners are recomputed anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Reports true while any bit is set, including one set after a bind already started.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Local field 0 is the button text LiveData registered in executeBindings by
     * updateLiveDataRegistration(0, ...). Any other id is not handled here and returns false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 ->
                onBuildButtonTxtLiveData(
                    observable as MutableLiveData<ApplicationReviewViewModel.ButtonTxt>?,
                    fieldId,
                )
            else -> false
        }
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1. Returning true lets the base binding
     * schedule a rebind, and false ignores the change.
     */
    private fun onBuildButtonTxtLiveData(buttonTxtLiveData: MutableLiveData<ApplicationReviewViewModel.ButtonTxt>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Only the viewModel variable is accepted. Any other id leaves the binding unchanged and
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (ae.mitevel.dari.features.application.review.BR.viewModel == variableId) {
            setViewModel(variable as ApplicationReviewViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x2 so the next pass re-reads canInitService and re-registers the LiveData of the
     * new view model.
     */
    override fun setViewModel(viewModel: ApplicationReviewViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(45)
        requestRebind()
    }

    /**
     * The mask is copied and cleared under the lock. A change that arrives while binding is in
     * progress sets fresh bits and leads to another pass rather than being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = mViewModel
        var viewModelButtonTxtLiveDataValue: ApplicationReviewViewModel.ButtonTxt? = null
        var localFieldViewModelCanInitService = false
        var notCanInitService = false
        var viewModelButtonTxtLiveDataRightBtnTxt: String? = null
        var viewModelButtonTxtLiveDataLeftBtnTxt: String? = null
        // Runs on any of the three outside bits. With a null view model, canInitService stays
        // false and the registration at slot 0 is passed null.
        if (dirtyFlags and 0x7L != 0L) {
            val viewModelButtonTxtLiveData = if (viewModel != null) {
                localFieldViewModelCanInitService = viewModel.canInitService
                viewModel.buttonTxtLiveData
            } else {
                null
            }
            // Re-registering at slot 0 swaps the observer over to the current view model's
            // LiveData. A change from it then reaches onFieldChange with id 0.
            updateLiveDataRegistration(0, viewModelButtonTxtLiveData)
            notCanInitService = !localFieldViewModelCanInitService
            // Marks which dependent values have to be read from the button texts
            dirtyFlags = dirtyFlags or (if (notCanInitService) 0x1110L else 0x888L)
            // The bits just added select later reads. With canInitService false, 0x1110 enables
            // the reads gated by 0x10, 0x1000 and 0x100. With it true, 0x888 is added, and none of
            // those bits is tested below, so those values stay false.
            viewModelButtonTxtLiveDataValue = viewModelButtonTxtLiveData?.value
            viewModelButtonTxtLiveDataRightBtnTxt = viewModelButtonTxtLiveDataValue?.rightBtnTxt
            viewModelButtonTxtLiveDataLeftBtnTxt = viewModelButtonTxtLiveDataValue?.leftBtnTxt
        }
        var leftButtonIsShowReturnAndReject = false
        var notLeftButtonIsShowReturnAndReject = false
        // 0x1010 passes only when the 0x1110 branch was taken. The negation under 0x1000 is taken
        // only in that case as well.
        if (dirtyFlags and 0x1010L != 0L) {
            leftButtonIsShowReturnAndReject = viewModelButtonTxtLiveDataValue?.leftButtonIsShowReturnAndReject ?: false
            if (dirtyFlags and 0x1000L != 0L) {
                notLeftButtonIsShowReturnAndReject = !leftButtonIsShowReturnAndReject
            }
        }
        // Bit 0x100 is also set only by the 0x1110 branch. A null LiveData value gives false.
        var hasRightButton = if (dirtyFlags and 0x100L != 0L) viewModelButtonTxtLiveDataValue?.hasRightButton ?: false else false
        if (dirtyFlags and 0x7L != 0L) {
            // The accept/reject buttons are only shown when the service can't be initiated
            if (!notCanInitService) {
                // When the service can be started, all three button flags are forced off, whatever
                // the LiveData holds.
                leftButtonIsShowReturnAndReject = false
                hasRightButton = false
                notLeftButtonIsShowReturnAndReject = false
            }
            // These bits gate the hasLeftButton read. For example, with canInitService false and
            // leftButtonIsShowReturnAndReject true, the mask gains 0x400 and 0x20, so 0x440
            // matches. With canInitService true, it gains 0x200 and 0x20, so 0x440 fails and
            // hasLeftButton stays false.
            dirtyFlags = dirtyFlags or (if (leftButtonIsShowReturnAndReject) 0x400L else 0x200L)
            dirtyFlags = dirtyFlags or (if (notLeftButtonIsShowReturnAndReject) 0x40L else 0x20L)
        } else {
            // This branch is reached only when none of the outside bits is set. The view-updating
            // blocks below are skipped too.
            leftButtonIsShowReturnAndReject = false
            notLeftButtonIsShowReturnAndReject = false
            hasRightButton = false
        }
        val hasLeftButton = if (dirtyFlags and 0x440L != 0L) viewModelButtonTxtLiveDataValue?.hasLeftButton ?: false else false
        if (dirtyFlags and 0x7L != 0L) {
            // The two flags are complements gated by the same hasLeftButton, so at most one of
            // btnReject and btnRejectAndReturn is visible.
            val showReject = notLeftButtonIsShowReturnAndReject && hasLeftButton
            val showRejectAndReturn = leftButtonIsShowReturnAndReject && hasLeftButton
            btnAccept.setVisible(hasRightButton)
            // Uses the binding adapter, which leaves the view alone when the text is unchanged. A
            // null text clears it.
            TextViewBindingAdapter.setText(btnAccept, viewModelButtonTxtLiveDataRightBtnTxt)
            btnReject.setVisible(showReject)
            this.btnReject.text = viewModelButtonTxtLiveDataLeftBtnTxt
            btnRejectAndReturn.setVisible(showRejectAndReturn)
            // btnRejectAndReturn is a ButtonWithBottomSheet, so its text is set on the inner
            // button of its own binding. It shares the left text with btnReject.
            this.btnRejectAndReturn.binding.btn.text = viewModelButtonTxtLiveDataLeftBtnTxt
        }
        // Listeners are attached only on a full rebind, since the four callbacks are created once
        // and never replaced.
        if (dirtyFlags and 0x4L != 0L) {
            btnAccept.setOnClickListener(mCallback11)
            btnInitApplication.setOnClickListener(mCallback12)
            btnReject.setOnClickListener(mCallback10)
            toolbar.setOnBackBtnClickListener(mCallback9)
        }
        // Tested against 0x6 because canInitService is a plain property read from the view model,
        // not an observed value. A LiveData-only change (0x1) does not touch this button.
        if (dirtyFlags and 0x6L != 0L) {
            btnInitApplication.setVisible(localFieldViewModelCanInitService)
        }
    }

    /**
     * The sourceId is the id given to each OnClickListener in init: 3 accept, 4 start service, 2
     * reject, 1 back. Each branch reads mViewModel at click time, and a null view model makes the
     * click do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val viewModel: ApplicationReviewViewModel?
        when (sourceId) {
            3 -> {
                viewModel = mViewModel
                if (viewModel != null) {
                    val applicationStep = viewModel.applicationStep
                    val currentStep = ApplicationStep.getValue(applicationStep)
                    val taskStep = ApplicationStep.getValue(viewModel.task?.type)
                    val event = viewModel._event
                    val applicationType = viewModel.applicationType
                    // A task in DARI_PENDING_PAYMENT always opens the payment summary, before
                    // allowEdit is looked at.
                    if (taskStep == ApplicationStep.DARI_PENDING_PAYMENT) {
                        event.value = ApplicationReviewEvent.OpenPaymentSummary(
                            viewModel.applicationID,
                            applicationType,
                            ApplicationStep.getValue(viewModel.task?.type),
                        )
                    } else {
                        val applicationID = viewModel.applicationID
                        // A missing property id becomes -1. The fallback branch below turns that
                        // into an empty property list.
                        val property: Long = viewModel.propertyId ?: -1
                        val applicationDetailsController = viewModel.applicationDetailsController
                        val allowEdit = applicationDetailsController.allowEdit
                        // allowEdit selects between the edit flows and the accept flows. Both
                        // paths report the choice by assigning event.value.
                        if (allowEdit) {
                            val editStep = ApplicationStep.getValue(applicationStep)
                            // The first matching branch wins. Some tests use == and others use is,
                            // and any type not listed falls through to the lease edit event.
                            event.value = when {
                                applicationType == SellAndPurchase -> {
                                    ApplicationReviewEvent.EditSellApplication(applicationID, property)
                                }
                                applicationType == LeaseTerminateByCourt -> {
                                    viewModel.applicationDetailsController.logTaskEvents(
                                        viewModel.applicationsAnalytic, "click_application_resubmit"
                                    )
                                    ApplicationReviewEvent.ResubmitApplicationClosure(
                                        applicationID, applicationType, viewModel.applicationNumber.orEmpty(),
                                        viewModel.applicationStep, applicationDetailsController.commonApplicationDetails
                                    )
                                }
                                // The event published is whatever
                                // checkLeaseClosureExpiredMoreThanAllowed returns.
                                applicationType == LeaseClosure -> {
                                    viewModel.applicationDetailsController.logTaskEvents(
                                        viewModel.applicationsAnalytic, "click_application_resubmit"
                                    )
                                    viewModel.checkLeaseClosureExpiredMoreThanAllowed()
                                }
                                applicationType == AddPMA || applicationType == PMARenewal ||
                                    applicationType == PMAAmendment || applicationType == AddSubPMA -> {
                                    ApplicationReviewEvent.EditPma(applicationID, applicationType)
                                }
                                applicationType == PMACancellation -> {
                                    ApplicationReviewEvent.EditPmaCancellation(applicationID)
                                }
                                applicationType == POATerminate -> {
                                    ApplicationReviewEvent.OpenCancelContractConfirmDialog(applicationType, applicationStep)
                                }
                                applicationType == ProfessionalRegistration || applicationType == BrokerIndividualRegistration ||
                                    applicationType == BrokerEmployeeRegistration -> {
                                    ApplicationReviewEvent.OpenUpdateProfileService(applicationType, viewModel.applicationID)
                                }
                                applicationType == LongLeaseToMusataha -> {
                                    ApplicationReviewEvent.EditLongLeaseToMusataha(applicationID, property, applicationType)
                                }
                                applicationType == WaiverMusataha -> {
                                    ApplicationReviewEvent.EditMusatahaWaiver(applicationID, property)
                                }
                                applicationType == MortgageUnit || applicationType == MortgageLand ||
                                    applicationType == NationalHousingLoanMortgage -> {
                                    // Owner or maker returns reopen the owner flow. Any other step
                                    // reopens the bank flow.
                                    when (editStep) {
                                        ApplicationStep.OWNER_RETURN, ApplicationStep.MAKER_RETURN ->
                                            ApplicationReviewEvent.OpenEditMortgageOwnerFlow(applicationType, applicationID, property)
                                        else -> ApplicationReviewEvent.OpenEditMortgageBankFlow(applicationType, applicationID)
                                    }
                                }
                                applicationType == MortgageRelease -> {
                                    // The third argument is true only when the step is
                                    // MAKER_RETURN, DMT_REJECT or DMT_RETURN.
                                    ApplicationReviewEvent.OpenEditReleaseMortgageBankFlow(
                                        applicationType,
                                        applicationID,
                                        editStep in arrayOf(ApplicationStep.MAKER_RETURN, ApplicationStep.DMT_REJECT, ApplicationStep.DMT_RETURN),
                                    )
                                }
                                // The decision uses the task type, not the application step. For
                                // example, a BANK_INITIATOR flow at CHECKER_RETURN fails the first
                                // test and is not CHECKER_RETURN_RELEASE, so it opens the
                                // modification flow. A non-bank flow at MAKER_RETURN_RELEASE is
                                // accepted.
                                applicationType is MortgageModification -> {
                                    val commonApplicationDetails = applicationDetailsController.commonApplicationDetails
                                    val currentTaskStep = ApplicationStep.getValue(viewModel.task?.type)
                                    // Returned tasks are accepted directly, the others reopen the modification flow
                                    if ((commonApplicationDetails?.flowType != "BANK_INITIATOR" &&
                                            listOf(ApplicationStep.CHECKER_RETURN, ApplicationStep.MAKER_RETURN_RELEASE).contains(currentTaskStep)) ||
                                        listOf(ApplicationStep.CHECKER_RETURN_RELEASE).contains(currentTaskStep)
                                    ) {
                                        ApplicationReviewEvent.AcceptApplication(applicationType, viewModel.applicationID)
                                    } else {
                                        ApplicationReviewEvent.OpenMortgageModificationFlow(
                                            applicationID,
                                            currentTaskStep,
                                            currentTaskStep in arrayOf(ApplicationStep.MAKER_RETURN, ApplicationStep.DMT_REJECT, ApplicationStep.DMT_RETURN),
                                        )
                                    }
                                }
                                applicationType is DRCRegistration -> {
                                    ApplicationReviewEvent.OpenDRCFlow(viewModel.applicationID)
                                }
                                applicationType is AddEmployee -> {
                                    ApplicationReviewEvent.OpenAddEmployeeFlow(viewModel.applicationID, false)
                                }
                                applicationType is AddCompany || applicationType == UpdateCompany -> {
                                    ApplicationReviewEvent.OpenRegisterCompanyFlow(viewModel.applicationID, applicationType)
                                }
                                applicationType is DRCExpertOpinion -> {
                                    ApplicationReviewEvent.OpenDRCExpertOpinionFlow(viewModel.applicationID)
                                }
                                applicationType is MusatahaRegistration -> {
                                    ApplicationReviewEvent.OpenMusatahaRegistrationFlow(viewModel.applicationID)
                                }
                                applicationType is CertificateValuationLand || applicationType == CertificateValuationUnit -> {
                                    ApplicationReviewEvent.OpenEditValuationCertificate(applicationType, viewModel.applicationID)
                                }
                                applicationType is AddPOA -> {
                                    ApplicationReviewEvent.OnEditPOA(viewModel.applicationID)
                                }
                                else -> {
                                    // For example, propertyId null gives property -1 and an empty
                                    // list. isMultiUnit null or false selects SINGLE_UNIT.
                                    val propertyIds = if (property == -1L) emptyList() else listOf(property)
                                    val unitType = if (applicationDetailsController.commonApplicationDetails?.isMultiUnit == true) {
                                        LeaseUnitType.MULTIPLE_UNITS
                                    } else {
                                        LeaseUnitType.SINGLE_UNIT
                                    }
                                    ApplicationReviewEvent.EditLeaseApplication(applicationID, applicationType, propertyIds, unitType)
                                }
                            }
                            // Logged after every edit branch. LeaseTerminateByCourt and
                            // LeaseClosure therefore log both the resubmit and the edit event.
                            viewModel.applicationDetailsController.logTaskEvents(
                                viewModel.applicationsAnalytic, "click_application_edit"
                            )
                        } else {
                            // All three candidate events are built before the branch is chosen,
                            // and only one of them is assigned. currentStep here comes from
                            // applicationStep, not from the task type.
                            val acceptEvent = ApplicationReviewEvent.AcceptApplication(applicationType, viewModel.applicationID)
                            val isBudgetUnit = applicationDetailsController.commonApplicationDetails?.isBudgetUnit ?: false
                            val confirmDialog = ApplicationReviewEvent.OpenConfirmAcceptApplicationDialog(
                                applicationType, viewModel.secondPartyApprovalRequired, isBudgetUnit
                            )
                            val resubmitCancel = ApplicationReviewEvent.ResubmitApplicationCancel(viewModel.applicationID, applicationType)
                            event.value = when {
                                // A lease cancel returned to the tenant or the owner is
                                // resubmitted. At any other step, the confirm dialog opens.
                                applicationType in arrayOf(LeaseCancel) -> {
                                    if (currentStep in arrayOf(ApplicationStep.LEASE_TENANT_RETURN, ApplicationStep.LEASE_OWNER_RETURN)) {
                                        resubmitCancel
                                    } else {
                                        confirmDialog
                                    }
                                }
                                applicationType == MortgageUnit || applicationType == MortgageLand ||
                                    applicationType == NationalHousingLoanMortgage -> {
                                    // At these review and return steps, the mortgage is accepted
                                    // without a dialog. Any other step asks for confirmation.
                                    when (currentStep) {
                                        ApplicationStep.OWNER_APPROVAL,
                                        ApplicationStep.MAKER_REVIEW,
                                        ApplicationStep.CHECKER_REVIEW,
                                        ApplicationStep.CHECKER_RETURN,
                                        ApplicationStep.DMT_RETURN,
                                        ApplicationStep.DMT_REJECT -> acceptEvent
                                        else -> confirmDialog
                                    }
                                }
                                applicationType == MusatahaRegistration -> {
                                    when (currentStep) {
                                        ApplicationStep.OWNER_APPROVAL, ApplicationStep.MUSATAHA_APPROVAL -> acceptEvent
                                        else -> confirmDialog
                                    }
                                }
                                // At COMPANY_ADMIN_APPROVAL, the step status decides. Approval
                                // accepts, review reopens the employee flow with true, and
                                // anything else, including null, shows the dialog.
                                applicationType == AddEmployee -> {
                                    if (currentStep == ApplicationStep.COMPANY_ADMIN_APPROVAL) {
                                        when (viewModel.applicationStatus) {
                                            ApplicationStepStatus.COMPANY_ADMIN_APPROVAL ->
                                                ApplicationReviewEvent.AcceptApplication(applicationType, viewModel.applicationID)
                                            ApplicationStepStatus.COMPANY_ADMIN_REVIEW ->
                                                ApplicationReviewEvent.OpenAddEmployeeFlow(viewModel.applicationID, true)
                                            else -> confirmDialog
                                        }
                                    } else {
                                        confirmDialog
                                    }
                                }
                                applicationType == DRCRegistration -> acceptEvent
                                applicationType is DRCExpertOpinion -> {
                                    ApplicationReviewEvent.OpenDRCExpertOpinionFlow(viewModel.applicationID)
                                }
                                // These types are accepted at once, without the confirm dialog,
                                // whatever the step.
                                applicationType == MortgageRelease || applicationType == MortgageModification ||
                                    applicationType is PMACancellation || applicationType == PMARenewal ||
                                    applicationType == PMAAmendment -> acceptEvent
                                else -> confirmDialog
                            }
                        }
                    }
                }
            }
            // Start-service button. Cancellation and termination types ask for confirmation, a
            // court termination opens the closure document, and every other type publishes the
            // result of checkLeaseClosureExpiredMoreThanAllowed.
            4 -> {
                viewModel = mViewModel
                if (viewModel != null) {
                    val event = viewModel._event
                    val applicationType = viewModel.applicationType
                    event.value = when {
                        applicationType == LeaseCancel || applicationType == PMACancellation || applicationType == POATerminate -> {
                            ApplicationReviewEvent.OpenCancelContractConfirmDialog(applicationType, viewModel.applicationStep)
                        }
                        applicationType == LeaseTerminateByCourt -> {
                            ApplicationReviewEvent.OpenClosureDocument(
                                viewModel.applicationID, viewModel.applicationType, viewModel.applicationNumber.orEmpty(),
                                viewModel.applicationStep, viewModel.applicationDetailsController.commonApplicationDetails
                            )
                        }
                        else -> viewModel.checkLeaseClosureExpiredMoreThanAllowed()
                    }
                }
            }
            // Reject button: delegates to returnContract and publishes no event here.
            2 -> {
                viewModel = mViewModel
                viewModel?.returnContract()
            }
            // Toolbar back: delegates to dismiss.
            1 -> {
                viewModel = mViewModel
                viewModel?.dismiss()
            }
        }
    }

    /**
     * Maps view ids to slots 6 to 10 of the bindings array, so mapBindings can place views that
     * carry no binding expressions. Slot 10 becomes the loading view and slot 6 the subscription
     * details group.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
            .apply {
                put(R.id.groupSubscriptionDetails, 6)
                put(R.id.cgButtons, 7)
                put(R.id.compImageViewPagerContainer, 8)
                put(R.id.tvRequestDetailsTitle, 9)
                put(R.id.loadingView, 10)
            }

    }
}
