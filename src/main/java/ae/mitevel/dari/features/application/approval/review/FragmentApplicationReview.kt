/*
 * Shows one application's details as a read-only list of fields and turns what the view model
 * reports into screen changes, dialogs and navigation. The view model exposes three observed
 * streams: field data that rebuilds the list, a state that enables or disables the action buttons
 * and shows the loader, and one-off events. handleEvent maps each event to a confirmation dialog
 * or a destination in another flow. Dialog callbacks call back into the view model (accept,
 * terminate, cancel, close), so most user actions go from button to view model, out as an event,
 * into a dialog here, and back to the view model. System back presses and the reject-or-return
 * sheet also go through the view model instead of acting directly.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.commons.views.PmaSelectedBuildingsListDirections
import ae.mitevel.dari.commons.views.PmaSelectedBuildingsNavigationDirections
import ae.mitevel.dari.commons.views.PropertyDetailsReviewFlowDirections
import ae.mitevel.dari.commons.views.application.ApplicationNumberView
import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.Option
import ae.mitevel.dari.commons.views.dialog.InfoDialog
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.terminationdate.TerminateDateDialog
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.application.addemployee.AddEmployeeFlowDirections
import ae.mitevel.dari.features.application.addpma.AddPmaFlowDirections
import ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementDialog
import ae.mitevel.dari.features.application.approval.confirmapprovaldialog.AcceptContractConfirmDialog
import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialog
import ae.mitevel.dari.features.application.approval.review.di.ApplicationReviewModule
import ae.mitevel.dari.features.application.approval.review.di.DaggerApplicationReviewComponent
import ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.ContractClosureOptionsDialog
import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftDialog
import ae.mitevel.dari.features.application.drc.DrcFlowDirections
import ae.mitevel.dari.features.application.drc.RequestExpertOpinionFlowDirections
import ae.mitevel.dari.features.application.lease.LeaseFragmentDirections
import ae.mitevel.dari.features.application.longleasemusataha.LongLeaseMusatahaFlowDirections
import ae.mitevel.dari.features.application.mortgage.MortgageBankFlowDirections
import ae.mitevel.dari.features.application.mortgage.MortgageFlowDirections
import ae.mitevel.dari.features.application.mortgage.MortgageReleaseFlowDirections
import ae.mitevel.dari.features.application.professional.ProfessionalRegistrationFlowDirections
import ae.mitevel.dari.features.application.review.databinding.FragmentContractReviewBinding
import ae.mitevel.dari.features.application.terminatepma.TerminatePossessoryPMAFragmentDirections
import ae.mitevel.dari.features.application.waiverMusataha.WaiverMusatahaFragmentDirections
import ae.mitevel.dari.features.applications.applicationbuilding.ApplicationPropertyFlowDirections
import ae.mitevel.dari.features.payment.SuccessApproveFlowDirections

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections

/**
 * Review screen for a single application, bound to fragment_contract_review; its view model is
 * supplied by the Dagger component built in onInitDependencyInjection.
 */
class FragmentApplicationReview :
    BaseFragment<FragmentContractReviewBinding, ApplicationReviewViewModel>(R.layout.fragment_contract_review) {

    /**
     * Keys for the two options in the reject-and-return bottom sheet; onOptionSelected compares
     * the chosen key with RETURN, and any other key counts as a rejection.
     */
    enum class ReturnAndReject {
        RETURN,
        REJECT
    }

    /**
     * Registering with the fragment as the lifecycle owner means the dispatcher only runs the
     * callback while this fragment is started and removes it once the fragment is destroyed, so it
     * cannot outlive the screen.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // backPressedCallback is a property initializer, so it already exists at this point even
        // though it is declared below this method.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Created enabled and never disabled, so every back press while the screen is started goes to
     * viewModel.dismiss instead of the default pop; the actual pop happens when the Dismiss event
     * reaches handleEvent.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.dismiss()
        }
    }

    /**
     * Layout binding expressions read this variable, and handleState reads it back through
     * viewBinding.viewModel to decide the accept button's width.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the screen's component from the fragment-scoped module plus the shared core and
     * analytics components, then injects this fragment so that viewModel is usable afterwards.
     */
    override fun onInitDependencyInjection() {
        DaggerApplicationReviewComponent
            .builder()
            .applicationReviewModule(ApplicationReviewModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    /**
     * Applies the latest state again before the base class resumes, so buttons and loader match
     * the view model after returning from another screen; if no state was ever posted, nothing
     * happens.
     */
    override fun onResume() {
        viewModel.state.value?.let {
            handleState(it)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each handler runs on every emission while the view is alive; handleFields clears and
        // rebuilds the whole list each time, so repeated emissions do not stack views.
        observe(viewModel.groupsAndFields, ::handleFields)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)

        // Only screens that can start a service get an action title picked from the application
        // type, e.g. PMARenewal or PMAAmendment gives initiate_application, and any type not
        // listed, such as LeaseClosure, falls back to contract_closure_btn.
        if (viewModel.canInitService) {
            val title = when (viewModel.applicationType) {
                is PMACancellation -> R.string.terminate_contract
                is PMARenewal, is PMAAmendment -> R.string.initiate_application
                is LeaseCancel -> R.string.contract_cancellation_btn
                is LeaseTerminateByCourt -> R.string.terminate_by_court_order
                else -> R.string.contract_closure_btn
            }
            // The same string resource labels both the start button and the toolbar; handleFields
            // leaves this toolbar title alone on such screens.
            viewBinding.btnInitApplication.setText(title)
            viewBinding.toolbar.title = getString(title)
        }

        // The reject-and-return button opens a sheet with two options, each carrying its key,
        // label, text colour and icon.
        viewBinding.btnRejectAndReturn.apply {
            sheetPadding = resources.getDimensionPixelSize(R.dimen._15sdp)
            sheetOptions = (
                listOf(
                    Option(
                        ReturnAndReject.RETURN,
                        resources.getString(R.string.return_with_feedback),
                        R.color.dari_black,
                        R.drawable.ic_return
                    ),
                    Option(
                        ReturnAndReject.REJECT,
                        resources.getString(R.string.reject_application),
                        R.color.dari_red,
                        R.drawable.ic_close_red
                    )
                )
            )
            // Only the key is checked: RETURN calls returnContract and anything else calls
            // rejectContract, so adding a third option would send it to rejection unless this
            // branch is extended.
            onOptionSelected = {
                if (it.key == ReturnAndReject.RETURN)
                    viewModel.returnContract()
                else viewModel.rejectContract()
            }
        }
    }

    /**
     * Rebuilds the field list from scratch: the first entry of the pair is the group list and the
     * second is the map that is turned into views; the application number view is always placed at
     * the top.
     */
    private fun handleFields(viewFields: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>) {
        viewBinding.fieldsLL.removeAllViews()
        viewBinding.fieldsLL.addView(
            ApplicationNumberView(requireContext()).apply {
                // A null application number shows as an empty string rather than failing.
                applicationNum = viewModel.applicationNumber.orEmpty()
            }
        )

        // Each callback passed here is a view model method, so taps inside the generated field
        // views (document downloads, appendix, building, unit and button actions) reach the view
        // model, which then reports the result as a state or an event.
        viewFields.second.toApplicationFieldsView(
            requireContext(),
            false,
            viewFields.first,
            // text fields are read-only here, so every input counts as valid
            { _, _ -> true },
            onDownloadDocument = viewModel::onDownloadDocument,
            showAppendix = viewModel::showAppendix,
            openMultipleInputOrAddPmaExpiredPropertiesDetails = viewModel::openApplicationBuildingDetails,
            onApplicationButtonClicked = viewModel::onApplicationButtonClicked,
            onShowUnitFields = viewModel::openUnitDetails
        ).forEach { view -> viewBinding.fieldsLL.addView(view) }
        // A screen that starts a service keeps the title set in onViewCreated.
        if (!viewModel.canInitService) viewBinding.toolbar.title = viewModel.toolbarTitle
    }

    /**
     * Only Loading and Success change the buttons, by disabling or enabling all three together;
     * Failure and the download states change only the loader and error popup, so the buttons stay
     * however Loading or Success last left them.
     */
    private fun handleState(event: ApplicationReviewViewState) {
        val buttons = arrayOf(
            viewBinding.btnInitApplication,
            viewBinding.btnAccept,
            viewBinding.btnReject
        )
        // A null binding view model is not equal to false, so the width changes only once the view
        // model is bound and reports no left button; it is then widened to fill the row.
        if (viewBinding.viewModel?.hasLeftButton == false)
            viewBinding.btnAccept.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        when (event) {
            // Loading disables and unclicks every action button so no second request can start
            // while the full-screen loader is showing.
            ApplicationReviewViewState.Loading -> {
                buttons.forEach { button ->
                    button.isEnabled = false
                    button.isClickable = false
                }
                viewBinding.fullScreenLoadingView.isVisible = true
            }

            // Success re-enables all three buttons and hides the loader.
            ApplicationReviewViewState.Success -> {
                buttons.forEach { button ->
                    button.isEnabled = true
                    button.isClickable = true
                }
                viewBinding.fullScreenLoadingView.isVisible = false
            }

            is ApplicationReviewViewState.Failure -> {
                // Failure hides the loader and shows the message carried by the state.
                viewBinding.fullScreenLoadingView.isVisible = false
                showError(event.errorMessage)
            }

            // A document download shows the loader but leaves the buttons as they are.
            ApplicationReviewViewState.DownloadingDocument -> {
                viewBinding.fullScreenLoadingView.isVisible = true
            }

            is ApplicationReviewViewState.DownloadingFail -> {
                // A failed download shows a fixed string resource, not a message from the state.
                viewBinding.fullScreenLoadingView.isVisible = false
                showError(R.string.document_downloaded_fail)
            }

            is ApplicationReviewViewState.DownloadingSuccess -> {
                viewBinding.fullScreenLoadingView.isVisible = false
            }
        }
    }

    /**
     * Maps each event to one UI action. Branches that call popBackStack before navigate remove
     * this review screen first, so going back from the new flow skips it; branches that only
     * navigate keep it on the stack so back returns here.
     */
    private fun handleEvent(event: ApplicationReviewEvent) {
        when (event) {
            ApplicationReviewEvent.Dismiss ->
                popBackStack()

            // Goes to the application destination through a fixed action id with no arguments.
            ApplicationReviewEvent.ToHomeWithClearTask -> {
                navigate(
                    ActionOnlyNavDirections(R.id.action_from_application_review_to_application)
                )
            }

            is ApplicationReviewEvent.OpenConfirmAcceptApplicationDialog -> {
                // A LeaseClosure that needs no second-party approval gets an acknowledgement
                // dialog; every other type, or a closure that does need approval, gets the
                // standard accept confirmation. Both paths end in acceptContract.
                if (event.applicationType == LeaseClosure && !event.secondPartyApprovalRequired) {
                    TerminateContractAcknowledgementDialog.show(
                        applicationType = event.applicationType,
                        manager = childFragmentManager
                    ) {
                        viewModel.acceptContract()
                    }
                } else {
                    AcceptContractConfirmDialog.show(
                        event.applicationType,
                        manager = childFragmentManager
                    ) {
                        viewModel.acceptContract()
                    }
                }
            }

            // Tenant cancellation uses a generic info dialog whose submit button also calls
            // acceptContract.
            ApplicationReviewEvent.OpenCancelConfirmDialog -> {
                val title = getString(R.string.contract_cancellation_tenant_title)
                val body = getString(R.string.contract_cancellation_tenant_text)
                InfoDialog.show(
                    childFragmentManager,
                    title = title,
                    desc = body,
                    cta = getString(R.string.submit),
                    onCTAClicked = { viewModel.acceptContract() }
                )
            }

            is ApplicationReviewEvent.OpenTerminateApplicationConfirmDialog -> {
                // The dialog is configured through properties before it is shown; the step from
                // the event is converted with ApplicationStep.getValue, and the qualified receiver
                // makes the submit call go to this fragment's view model.
                TerminateContractConfirmDialog().apply {
                    onSubmitClick = { this@FragmentApplicationReview.viewModel.terminateContract() }
                    applicationType = event.applicationType
                    currentApplicationStep = ApplicationStep.getValue(event.applicationStep)
                    isTerminate = event.isTerminator
                }.showSafely(childFragmentManager)
            }

            is ApplicationReviewEvent.StartPMAAmendmentRenewal -> TODO()

            is ApplicationReviewEvent.OpenCancelContractConfirmDialog -> {
                // Cancellation takes two steps: this confirmation only asks the view model to show
                // the date dialog, which comes back as ShowTerminateDateDialog; isTerminate is
                // fixed to false here.
                TerminateContractConfirmDialog().apply {
                    onSubmitClick = { this@FragmentApplicationReview.viewModel.showTerminateDateDialog() }
                    applicationType = event.applicationType
                    currentApplicationStep = ApplicationStep.getValue(event.applicationStep)
                    isTerminate = false
                }.showSafely(childFragmentManager)
            }

            is ApplicationReviewEvent.ShowTerminateDateDialog -> {
                // The contract start date is passed to the date dialog, and the date the user
                // picks is handed to cancelContract.
                TerminateDateDialog.show(
                    childFragmentManager, event.applicationType, event.applicationStep, event.contractStartDate
                ) { viewModel.cancelContract(it) }
            }

            is ApplicationReviewEvent.OpenCloseContractConfirmDialog -> {
                // Reuses the accept confirmation with closure title and text; the step captured
                // from this event is what closeContract receives.
                AcceptContractConfirmDialog.show(
                    event.applicationType,
                    dialogTitle = getString(R.string.contract_closure_title),
                    serviceTitle = getString(R.string.contract_closure_text),
                    manager = childFragmentManager
                ) {
                    viewModel.closeContract(event.applicationStep)
                }
            }

            is ApplicationReviewEvent.OpenSuccessAcceptedApplication -> {
                // After acceptance the review is removed and the success screen gets every value
                // it needs from the event.
                popBackStack()
                navigate(
                    SuccessApproveFlowDirections.toApproveApplication(
                        applicationID = event.applicationID,
                        applicationType = event.applicationType,
                        applicationStep = event.applicationStep,
                        isAccept = event.isAccept,
                        applicationApproveStatus = event.applicationApproveStatus,
                        applicationNumber = event.applicationNumber
                    )
                )
            }

            is ApplicationReviewEvent.ShowPMACanceledSuccessScreen -> {
                // PMA cancellation success uses the PMA success screen with a fixed cancellation
                // type key.
                popBackStack()
                navigate(
                    AddPmaFlowDirections.showPmaSuccessScreen(
                        event.applicationID,
                        ApplicationTypeKey.PMA_CANCELLATION
                    )
                )
            }

            is ApplicationReviewEvent.ResubmitApplicationCancel -> {
                // Reopens this application through a deep link at the INIT step after removing the
                // current review screen.
                popBackStack()
                navigate(
                    DeepLinks.Destination.ApplicationReview(
                        applicationID = event.applicationID,
                        applicationStep = ApplicationStep.INIT.value,
                        applicationWorkFlowType = event.applicationType
                    ),
                    false
                )
            }

            is ApplicationReviewEvent.ResubmitApplicationClosure -> {
                // Goes to the same closure upload destination as OpenClosureDocument; getRemoteKey
                // turns the application type into the key the destination expects.
                navigate(
                    FragmentApplicationReviewDirections.fromReviewToLeaseClosureUploadDocument(
                        applicationID = event.applicationID,
                        applicationNumber = event.applicationNumber,
                        applicationWorkFlowType = event.applicationType.getRemoteKey(),
                        currentApplicationStep = event.applicationStep,
                        commonApplicationDetails = event.commonApplicationDetails
                    )
                )
            }

            is ApplicationReviewEvent.ReturnOrRejectApplication -> {
                // Opens the return-or-reject screen on top of this one, passing the approval
                // status as its key and the success-screen fields so that screen can finish the
                // flow.
                navigate(
                    FragmentApplicationReviewDirections.fromReviewToReturnContract(
                        applicationType = event.applicationType,
                        applicationID = event.applicationID,
                        applicationStep = event.applicationStep,
                        isOwner = event.isOwner,
                        isTerminator = event.isTerminator,
                        approvalStatus = event.approvalStatus.key,
                        successApplicationFields = event.successScreenFields,
                        commonApplicationDetails = event.commonApplicationDetails
                    )
                )
            }

            is ApplicationReviewEvent.ShowAppendix -> navigate(
                DeepLinks.Destination.ShowAppendix(
                    index = event.index,
                    appendixData = event.content
                ),
                false
            )

            is ApplicationReviewEvent.RequestDocumentDownload -> {
                // Hands the download back to the view model along with the app cache directory,
                // since only the fragment has a Context to resolve it.
                viewModel.continueDownloadDocument(event, requireContext().cacheDir.path)
            }

            // Navigates to properties through a fixed action id.
            ApplicationReviewEvent.GoToProperties -> {
                navigate(
                    ActionOnlyNavDirections(R.id.action_to_properties)
                )
            }

            is ApplicationReviewEvent.EditLeaseApplication -> {
                // Edits go back into the lease flow; the property id list is converted to a
                // LongArray as the navigation argument type requires.
                popBackStack()
                navigate(
                    LeaseFragmentDirections.openLease(
                        applicationId = event.applicationId,
                        leaseUnitSelectionType = event.leaseUnitSelectionType,
                        propertiesId = event.propertiesIds.toLongArray(),
                        applicationTypeKey = event.applicationType.getRemoteKey()
                    )
                )
            }

            is ApplicationReviewEvent.EditSellApplication -> {
                // Reopens the sell flow through a deep link for the same property and application,
                // replacing this screen.
                popBackStack()
                navigate(
                    DeepLinks.Destination.SellFlow(
                        propertyId = event.propertyId,
                        applicationID = event.applicationId
                    ),
                    false
                )
            }

            is ApplicationReviewEvent.EditLongLeaseToMusataha -> {
                // Reopens the long lease to Musataha flow for editing, replacing this screen.
                popBackStack()
                navigate(
                    LongLeaseMusatahaFlowDirections.startLongLeaseMusataha(
                        applicationId = event.applicationID,
                        propertyId = event.propertyId
                    )
                )
            }

            is ApplicationReviewEvent.OpenUpdateProfileService -> {
                // Reopens the professional registration flow with a null first argument and the
                // event's type and id.
                popBackStack()
                navigate(
                    ProfessionalRegistrationFlowDirections.startProfessionalFlow(
                        null,
                        applicationType = event.applicationType,
                        applicationId = event.applicationId
                    )
                )
            }

            is ApplicationReviewEvent.EditMusatahaWaiver -> {
                // Unlike most edit branches, this one keeps the review screen on the stack.
                navigate(
                    WaiverMusatahaFragmentDirections.openWaiverMusatahaFlow(
                        propertyId = event.propertyId,
                        applicationId = event.applicationID
                    )
                )
            }

            is ApplicationReviewEvent.OpenEditValuationCertificate -> {
                // Reopens valuation certificate issuing through a deep link, replacing this
                // screen.
                popBackStack()
                navigate(
                    DeepLinks.Destination.IssueValuationCertificate(
                        applicationID = event.applicationId,
                        applicationType = event.applicationType
                    ),
                    false
                )
            }

            is ApplicationReviewEvent.OpenPDF -> {
                // Opens the file produced by the download through its path.
                openDocViewer(event.file.path)
            }

            is ApplicationReviewEvent.OpenClosureDocument -> {
                // Same destination and arguments as ResubmitApplicationClosure.
                navigate(
                    FragmentApplicationReviewDirections.fromReviewToLeaseClosureUploadDocument(
                        applicationID = event.applicationID,
                        applicationNumber = event.applicationNumber,
                        applicationWorkFlowType = event.applicationType.getRemoteKey(),
                        currentApplicationStep = event.applicationStep,
                        commonApplicationDetails = event.commonApplicationDetails
                    )
                )
            }

            // Saving a draft only leaves the screen; cancelling asks the view model to cancel the
            // application.
            ApplicationReviewEvent.ShowCancelOrDraftDialog -> {
                CancelOrDraftDialog().apply {
                    onSaveDraft = { this@FragmentApplicationReview.popBackStack() }
                    onCancelApplication = { this@FragmentApplicationReview.viewModel.cancelApplication() }
                }.showSafely(childFragmentManager)
            }

            is ApplicationReviewEvent.ShowApplicationProperty -> {
                // PMA-family types (AddPMA, PMACancellation, PMAAmendment, PMARenewal) open the
                // selected buildings list; every other type opens the generic application property
                // flow.
                when (event.applicationType) {
                    is AddPMA, is PMACancellation, is PMAAmendment, is PMARenewal -> {
                        navigate(
                            PmaSelectedBuildingsListDirections.openPmaSelectedBuildingsList(
                                applicationId = event.applicationId,
                                contractId = -1
                            )
                        )
                    }

                    else -> {
                        navigate(
                            ApplicationPropertyFlowDirections.toApplicationProperty(
                                applicationType = event.applicationType,
                                applicationId = event.applicationId
                            )
                        )
                    }
                }
            }

            is ApplicationReviewEvent.ShowBuildingUnit -> {
                // Opens the same property flow as the generic case but also passes the selected
                // building's unit data.
                navigate(
                    ApplicationPropertyFlowDirections.toApplicationProperty(
                        applicationType = event.applicationType,
                        applicationId = event.applicationId,
                        building = event.applicationUnitData
                    )
                )
            }

            is ApplicationReviewEvent.ShowPropertyDetailsReview -> {
                // Opens the property details review by plot id with the system type and
                // application number.
                navigate(
                    PropertyDetailsReviewFlowDirections.openReviewDetails(
                        event.plotId,
                        propertySystemType = event.propertySystemType,
                        applicationNumber = event.applicationNumber
                    )
                )
            }

            is ApplicationReviewEvent.ShowPropertyDetailsForMortgageRelease -> {
                // Opens mortgage property details through a deep link, keeping this screen below.
                navigate(
                    DeepLinks.Destination.OpenMortgagePropertyDetails(
                        event.applicationId,
                        event.propertyId
                    ),
                    false
                )
            }

            is ApplicationReviewEvent.EditPma -> {
                // Restarts the PMA flow for editing with the type's remote key, replacing this
                // screen.
                popBackStack()
                navigate(
                    AddPmaFlowDirections.startPmaFlow(
                        applicationId = event.applicationId,
                        applicationType = event.applicationType.getRemoteKey()
                    )
                )
            }

            is ApplicationReviewEvent.OpenEditMortgageBankFlow -> {
                // Opens the mortgage bank flow for editing, keeping this screen on the stack.
                navigate(
                    MortgageBankFlowDirections.openMortgageBankFlow(
                        applicationId = event.applicationId,
                        applicationType = event.applicationType
                    )
                )
            }

            is ApplicationReviewEvent.OpenEditReleaseMortgageBankFlow -> {
                // The type passed is always MortgageRelease regardless of the event, and
                // openFromReview comes from the event's openFromReviewMaker.
                navigate(
                    MortgageReleaseFlowDirections.openMortgageReleaseFlow(
                        applicationType = MortgageRelease,
                        applicationId = event.applicationId,
                        openFromReview = event.openFromReviewMaker
                    )
                )
            }

            is ApplicationReviewEvent.OpenEditMortgageOwnerFlow -> {
                // Opens the mortgage owner flow for the property and application, keeping this
                // screen on the stack.
                navigate(
                    MortgageFlowDirections.openMortgageOwnerFlow(
                        propertyId = event.propertyId,
                        applicationId = event.applicationId,
                        applicationType = event.applicationType
                    )
                )
            }

            is ApplicationReviewEvent.OpenCloseContractOptionsDialog -> {
                // The options dialog decides between two paths: choosing to terminate feeds a new
                // OpenCloseContractConfirmDialog, built from this event's fields, back through
                // handleEvent so it opens the closure confirmation; the other choice asks the view
                // model to open the closure document.
                ContractClosureOptionsDialog().apply {
                    onSubmitClick = { isTerminate ->
                        if (isTerminate)
                            handleEvent(
                                ApplicationReviewEvent.OpenCloseContractConfirmDialog(
                                    applicationType = event.applicationType,
                                    applicationStep = event.applicationStep,
                                    applicationNumber = event.applicationNumber,
                                    applicationId = event.applicationID,
                                    expiredMoreThanDaysConstraint = event.expiredMoreThanDaysConstraint
                                )
                            )
                        else this@FragmentApplicationReview.viewModel.openClosureDocument()
                    }
                    arguments = Bundle().apply {
                        putString("dialogTitle", null)
                        putString("dialogMessage", null)
                    }
                }.showSafely(childFragmentManager)
            }

            is ApplicationReviewEvent.OpenDRCFlow -> {
                // Starts the DRC flow for this application on top of the review.
                navigate(DrcFlowDirections.startDrcFlow(event.applicationId))
            }

            is ApplicationReviewEvent.OpenDRCExpertOpinionFlow -> {
                // Starts the expert opinion request flow for this application on top of the
                // review.
                navigate(RequestExpertOpinionFlowDirections.startRequestExpertOpinionFlow(event.applicationId))
            }

            is ApplicationReviewEvent.OpenAddEmployeeFlow -> {
                // Opens the add-employee flow, telling it whether this is an admin review.
                navigate(
                    AddEmployeeFlowDirections.addEmployee(
                        applicationId = event.applicationID,
                        isAdminReview = event.isAdminReview
                    )
                )
            }

            is ApplicationReviewEvent.OpenRegisterCompanyFlow -> {
                // Opens company account registration through a deep link, keeping this screen
                // below.
                navigate(
                    DeepLinks.Destination.RegisterCompanyAccount(
                        applicationID = event.applicationID,
                        applicationType = event.applicationType
                    ),
                    false
                )
            }

            is ApplicationReviewEvent.OpenSelectedBuildingsDetails -> {
                // The property list is converted to an array because the navigation argument is
                // typed as an array.
                navigate(
                    PmaSelectedBuildingsNavigationDirections.openPmaSelectedBuildingsDetails(
                        selectedProperties = event.properties.toTypedArray()
                    )
                )
            }

            is ApplicationReviewEvent.EditPmaCancellation -> {
                // Opens the possessory PMA termination flow for editing, keeping this screen on
                // the stack.
                navigate(
                    TerminatePossessoryPMAFragmentDirections.startTerminatePossessoryPmaFlow(
                        applicationId = event.applicationId
                    )
                )
            }
            // The request events (accept, cancel, downloads, ...) are handled by the view model's mediator.
            else -> Unit
        }
    }

}
