/*
 * Shows one application's details and lets the user act on them. The Dagger setup injects this
 * screen's dependencies, and the binding setup attaches the view model to the layout. After that
 * the screen follows three view-model streams. The state stream only toggles a full-screen loading
 * overlay and shows errors. The event stream turns one-shot events into navigation, dialogs or
 * download calls. The groups-and-fields stream rebuilds the field list and rewires the download
 * buttons. Downloads run in two steps: the view model emits a request event, this screen supplies
 * the app cache directory path, and the view model continues the download with it.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.core.repos.application.remoteKey
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.views.PmaSelectedBuildingsListDirections
import ae.mitevel.dari.commons.views.PmaSelectedBuildingsNavigationDirections
import ae.mitevel.dari.commons.views.PropertyDetailsReviewFlowDirections
import ae.mitevel.dari.commons.views.application.ApplicationNumberView
import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.Option
import ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.DownloadAndViewUnitDialog
import ae.mitevel.dari.commons.views.dialog.happinesmetter.HappinessMetterDialog
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.EscrowAccountTrusteeRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.features.application.mortgage.MortgageBankFlowDirections
import ae.mitevel.dari.features.application.mortgage.MortgageReleaseFlowDirections
import ae.mitevel.dari.features.application.professional.BrokerRegistrationFlowDirections
import ae.mitevel.dari.features.applications.applicationbuilding.ApplicationPropertyFlowDirections
import ae.mitevel.dari.features.applications.databinding.FragmentApplicationDetailsBinding
import ae.mitevel.dari.features.applications.details.di.ApplicationDetailsModule
import ae.mitevel.dari.features.applications.details.di.DaggerApplicationDetailsComponent
import ae.mitevel.dari.features.etisalat.EtisalatSelectionDirections
import ae.mitevel.dari.features.payment.SuccessApproveFlowDirections

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible


/**
 * The generic arguments tie the fragment to its generated binding and view model, and the layout
 * id passed to BaseFragment is the layout that binding is generated from.
 */
class FragmentApplicationDetails :
    BaseFragment<FragmentApplicationDetailsBinding, ApplicationDetailsViewModel>(R.layout.fragment_application_details) {

    /**
     * Gives the layout's binding expressions the view model and sets this fragment as lifecycle
     * owner, so observable values bound in the layout refresh only while this fragment's lifecycle
     * allows.
     */
    override fun onInitDataBinding() {
        viewBinding.apply {
            this.viewModel = this@FragmentApplicationDetails.viewModel
            this.lifecycleOwner = this@FragmentApplicationDetails
        }
    }

    /**
     * Builds the feature's Dagger component from the shared core and analytics components plus a
     * module built around this fragment, then injects into this instance; members supplied by the
     * component can only be used after this has run.
     */
    override fun onInitDependencyInjection() {
        DaggerApplicationDetailsComponent.builder().apply {
            coreComponent(this@FragmentApplicationDetails.getCoreComponent())
            analyticComponent(this@FragmentApplicationDetails.analyticComponent)
            applicationDetailsModule(ApplicationDetailsModule(this@FragmentApplicationDetails))
        }.build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading and document downloading share one overlay. Both loading states show it and both
        // success states hide it. Both failure states first show the error and then hide the
        // overlay, so within this handler the overlay does not stay up after a failure.
        observe(viewModel.state) { state ->
            when (state) {
                ApplicationDetailsViewState.Loading,
                ApplicationDetailsViewState.DownloadingDocument -> {
                    viewBinding.fullScreenLoadingView.isVisible = true
                }
                ApplicationDetailsViewState.Success,
                ApplicationDetailsViewState.DownloadingSuccess -> {
                    viewBinding.fullScreenLoadingView.isVisible = false
                }
                is ApplicationDetailsViewState.Failure -> {
                    showError(state.error)
                    viewBinding.fullScreenLoadingView.isVisible = false
                }
                is ApplicationDetailsViewState.DownloadingFail -> {
                    showError(state.error)
                    viewBinding.fullScreenLoadingView.isVisible = false
                }
            }
        }

        // Events are dispatched by type; any event type that no branch matches falls into the
        // empty else at the end and is dropped without effect.
        observe(viewModel.event) { event ->
            when (event) {
                ApplicationDetailsEvent.Dismiss -> {
                    popBackStack()
                }
                is ApplicationDetailsEvent.ShowAppendix -> {
                    // The appendix index and content travel inside the deep-link destination, so
                    // the appendix screen gets its data from the navigation arguments rather than
                    // from this view model.
                    navigate(DeepLinks.Destination.ShowAppendix(index = event.index, appendixData = event.content), false)
                }
                is ApplicationDetailsEvent.RequestDocumentDownload,
                is ApplicationDetailsEvent.RequestDownloadReceipt,
                is ApplicationDetailsEvent.RequestDownloadContract -> {
                    // The three generic document requests share one handler: the whole event goes
                    // back to the view model together with the cache directory, so what gets
                    // downloaded depends on the event's own data.
                    val path = requireContext().cacheDir.path
                    viewModel.continueDownloadDocument(event, path)
                }
                is ApplicationDetailsEvent.RequestDownloadPermit -> {
                    // Permit and QR code downloads continue with only the path and the document
                    // name, not the whole event; here the path is the first argument, while
                    // continueDownloadDocument takes it second.
                    val path = requireContext().cacheDir.path
                    viewModel.continueDownloadPermit(path, event.documentName)
                }
                is ApplicationDetailsEvent.RequestDownloadQRCode -> {
                    val path = requireContext().cacheDir.path
                    viewModel.continueDownloadQRCode(path, event.documentName)
                }
                is ApplicationDetailsEvent.OpenPDF -> {
                    // Opens the file the view model produced, by its path, in the document viewer.
                    openDocViewer(event.file.path)
                }
                is ApplicationDetailsEvent.StartAppointmentBookingFlow -> {
                    // The application step is passed as its value, because the deep-link
                    // destination takes the plain value rather than the step object.
                    navigate(
                        DeepLinks.Destination.StartBookAppointment(
                            applicationID = event.applicationId,
                            currentApplicationStep = event.applicationStep.value,
                            applicationWorkflowKey = event.applicationType
                        ),
                        false
                    )
                }
                is ApplicationDetailsEvent.OpenPaymentSummary -> {
                    navigate(
                        DeepLinks.Destination.PaymentSummary(
                            applicationID = event.applicationId,
                            applicationWorkflowKey = event.applicationType,
                            currentApplicationStep = event.applicationStep.value
                        ),
                        false
                    )
                }
                is ApplicationDetailsEvent.OpenContractClosureUploadDocument -> {
                    // This event has no handling on this screen and always fails.
                    throw NullPointerException()
                }
                is ApplicationDetailsEvent.OpenApplicationReview -> {
                    // This screen is popped before the review opens, so pressing back from the
                    // review goes to whatever was below this screen rather than returning here.
                    popBackStack()
                    navigate(
                        DeepLinks.Destination.ApplicationReview(
                            applicationID = event.applicationId,
                            applicationStep = event.applicationStep.value,
                            applicationWorkFlowType = event.applicationType
                        ),
                        false
                    )
                }
                is ApplicationDetailsEvent.OpenCertificateConfirmation -> {
                    navigate(
                        DeepLinks.Destination.CertificateConfirm(
                            applicationID = event.applicationId,
                            propertyId = event.propertyId,
                            applicationType = event.applicationType
                        ),
                        false
                    )
                }
                is ApplicationDetailsEvent.ShowApplicationProperty -> {
                    // The four PMA application types open the selected-buildings list and every
                    // other type opens the generic application-property flow. For example, a
                    // PMARenewal event goes to the list with its application id and -1L, while a
                    // MortgageRelease event goes to the property flow with its type and id.
                    this.navigate(
                        if ((event.applicationType is AddPMA) || (event.applicationType is PMAAmendment) || (event.applicationType is PMARenewal) || (event.applicationType is PMACancellation))
                            PmaSelectedBuildingsListDirections.openPmaSelectedBuildingsList(
                                event.applicationId,
                                -1L
                            )
                        else
                            ApplicationPropertyFlowDirections.toApplicationProperty(
                                applicationType = event.applicationType,
                                applicationId = event.applicationId
                            )
                    )
                }

                is ApplicationDetailsEvent.ShowBuildingUnit -> {
                    // Uses the same property flow as ShowApplicationProperty, but also passes the
                    // event's unit data as the building argument.
                    this.navigate(
                        ApplicationPropertyFlowDirections.toApplicationProperty(
                            applicationId = event.applicationId,
                            applicationType = event.applicationType,
                            building = event.applicationUnitData
                        )
                    )
                }
                is ApplicationDetailsEvent.ShowPropertyDetailsForMortgageRelease -> {
                    // Mortgage-release property details open by deep link with the application and
                    // property ids, instead of through the property flow used above.
                    navigate(
                        DeepLinks.Destination.OpenMortgagePropertyDetails(
                            applicationID = event.applicationId,
                            propertyId = event.propertyId
                        ),
                        false
                    )
                }

                is ApplicationDetailsEvent.ShowPropertyDetailsReview -> {
                    this.navigate(
                        PropertyDetailsReviewFlowDirections.openReviewDetails(
                            plotId = event.plotId,
                            propertySystemType = event.propertySystemType,
                            applicationNumber = event.applicationNumber
                        )
                    )

                }

                is ApplicationDetailsEvent.OpenSuccessApproveScreen -> {
                    // All four values are forwarded unchanged; applicationStep goes as the step
                    // object here, unlike the deep-link branches, which pass its value.
                    this.navigate(
                        SuccessApproveFlowDirections.toApproveApplication(
                            applicationID = event.applicationID,
                            applicationType = event.applicationType,
                            applicationStep = event.applicationStep,
                            applicationApproveStatus = event.applicationApproveStatus
                        )
                    )
                }

                is ApplicationDetailsEvent.OpenEditMortgageBankFlow -> {
                    this.navigate(
                        MortgageBankFlowDirections.openMortgageBankFlow(
                            applicationId = event.applicationId,
                            applicationType = event.applicationType
                        )
                    )
                }

                is ApplicationDetailsEvent.OpenValuationCertificateFlow -> {
                    navigate(
                        DeepLinks.Destination.IssueValuationCertificate(
                            applicationID = event.applicationId,
                            applicationType = event.applicationType
                        ),
                        false
                    )
                }

                is ApplicationDetailsEvent.OnEditPOA -> {
                    // As with the review branch, this screen is popped first, so back navigation
                    // from the edit screen skips these details.
                    popBackStack()
                    navigate(DeepLinks.Destination.EditPOA(event.applicationId), false)
                }

                is ApplicationDetailsEvent.ShowHappinessMeterDialog -> {
                    // The dialog's type name comes from the string resource found through the
                    // application type's remote key. Using the child fragment manager ties the
                    // dialog to this fragment, and the callback posts the user's feedback to the
                    // view model.
                    HappinessMetterDialog.showFeedbackDialog(
                        fragmentManager = childFragmentManager,
                        applicationTypeName = requireContext().getString(event.applicationType.remoteKey.getName())
                    ) { feedback ->
                        viewModel.postFeedback(feedback)
                    }
                }

                is ApplicationDetailsEvent.SuccessFeedback -> {
                    HappinessMetterDialog.showSuccessFeedbackDialog(
                        childFragmentManager
                    )
                }

                is ApplicationDetailsEvent.OpenSelectedBuildingsDetails -> {
                    // The property list is converted to an array because the navigation argument
                    // takes an array rather than a list.
                    this.navigate(
                        PmaSelectedBuildingsNavigationDirections.openPmaSelectedBuildingsDetails(
                            event.properties.toTypedArray()
                        )
                    )
                }

                is ApplicationDetailsEvent.OpenDownloadLicence -> {
                    // Only the application type's remote key is handed to the broker flow; the
                    // application id is not passed.
                    this.navigate(
                        BrokerRegistrationFlowDirections.startBrokerFlow(
                            applicationTypeKey = event.applicationType.remoteKey
                        )
                    )
                }

                is ApplicationDetailsEvent.OpenEditReleaseMortgage -> {
                    // The application type is fixed to MortgageRelease here, whatever else the
                    // event carries.
                    this.navigate(
                        MortgageReleaseFlowDirections.openMortgageReleaseFlow(
                            applicationType = MortgageRelease,
                            applicationId = event.applicationId
                        )
                    )
                }

                is ApplicationDetailsEvent.ShowDownloadAndViewUnitDialog -> {
                    // Inside apply, this refers to the dialog, so both callbacks reach the view
                    // model through the fragment label. The view callback opens unit details for
                    // the event's field and plot id. The download callback requests the title deed
                    // for the view model's current application id and the event's plot id.
                    DownloadAndViewUnitDialog().apply {
                        onClickViewUnit = {
                            this@FragmentApplicationDetails.viewModel.openUnitDetails(event.field, event.plotId)
                        }
                        onClickDownload = {
                            this@FragmentApplicationDetails.viewModel.onDownloadContract(
                                GeneratedDocumentType.TITLE_DEED,
                                this@FragmentApplicationDetails.viewModel.applicationId,
                                event.plotId
                            )
                        }
                    }.show(childFragmentManager, null)
                }

                is ApplicationDetailsEvent.OpenEtisalatSelection -> {
                    // Passes the tenant's English name, Arabic name and the application id
                    // positionally, in that order.
                    this.navigate(EtisalatSelectionDirections.openEtisalatSelection(event.tenantNameEn, event.tenantNameAr, event.applicationId))
                }

                else -> {}
            }
        }

        // Each emission rebuilds the list from scratch. All views are removed first, the copyable
        // application number header is added at the top, and then every view returned by
        // toApplicationFieldsView is appended in the order returned.
        observe(viewModel.groupsAndFields) { (groups, fieldsByGroup) ->
            viewBinding.fieldsLL.removeAllViews()
            viewBinding.fieldsLL.addView(
                ApplicationNumberView(requireContext()).apply {
                    applicationNum = viewModel.applicationNumber
                    canCopy = true
                }
            )
            // Fields are laid out vertically and the isValid callback accepts every field. Two
            // callbacks reuse onApplicationButtonClicked: unit buttons forward their view
            // argument, while the contract download passes -1 in its place.
            fieldsByGroup.toApplicationFieldsView(
                context = requireContext(),
                isHorizontal = false,
                groups = groups,
                isValid = { _, _ -> true },
                onDownloadAttachmentClicked = { docField, view ->
                    viewModel.onDownloadDocument(docField, view)
                },
                onAppendixButtonClicked = { docField, view ->
                    viewModel.showAppendix(docField, view)
                },
                onUnitButtonClicked = { docField, view ->
                    viewModel.onApplicationButtonClicked(docField, view)
                },
                onApplicationButtonClicked = { docField, view ->
                    viewModel.openApplicationBuildingDetails(docField, view)
                },
                downloadContractClicked = { docField ->
                    viewModel.onApplicationButtonClicked(docField, -1)
                },
                onUnitDetailsClicked = { fieldId, unitId ->
                    viewModel.openUnitDetails(fieldId, unitId)
                },
                onEditSecondLevelChildFieldClicked = { applicationField ->
                    viewModel.onButtonClick(applicationField)
                },
                onDownloadAndViewUnitClicked = { field, unitId ->
                    viewModel.showDownloadAndViewUnitDialog(field, unitId)
                }
            ).forEach { view ->
                viewBinding.fieldsLL.addView(view)
            }
            // The toolbar title and all buttons below are set again on every emission, after the
            // fields, so they reflect the view model's values at that moment.
            viewBinding.toolbar.title = viewModel.toolbarTitle

            // The mortgage files button offers a two-option sheet. The selected option's key picks
            // the document: CERTIFICATE_FILE requests CONTRACT, and any other key requests
            // TITLE_DEED.
            viewBinding.btnDownloadMortgageFiles.apply {
                sheetPadding = resources.getDimensionPixelSize(R.dimen._15sdp)
                sheetOptions =
                    listOf(
                        Option(
                            key = MortgageFiles.CERTIFICATE_FILE,
                            value = resources.getString(R.string.download_mortgage_certificate),
                            textColorRes = R.color.dari_black,
                            iconRes = R.drawable.ic_download
                        ),
                        Option(
                            key = MortgageFiles.TITLE_DEED_FILE,
                            value = resources.getString(R.string.download_mortgaged_title_deed),
                            textColorRes = R.color.dari_black,
                            iconRes = R.drawable.ic_download
                        )
                    )
                onOptionSelected = { item ->
                    if (item.key == MortgageFiles.CERTIFICATE_FILE) {
                        viewModel.onDownloadContract(GeneratedDocumentType.CONTRACT)
                    } else {
                        viewModel.onDownloadContract(GeneratedDocumentType.TITLE_DEED)
                    }
                }
            }
            // setOnClickListener replaces any earlier listener, so repeated emissions do not stack
            // duplicate handlers on these buttons.
            viewBinding.btnDownloadDisputeLetter.setOnClickListener {
                viewModel.onDownloadContract(GeneratedDocumentType.DISPUTE_LETTER)
            }
            viewBinding.btnDownloadCertificate.setOnClickListener {
                viewModel.onDownloadContract(GeneratedDocumentType.CERTIFICATE)
            }
            // Three groups of types decide how the main download button behaves: the two valuation
            // certificate types, the registrations in licenceApplications and the registrations in
            // certificateApplications.
            val certificatesAppTypes = arrayOf<ApplicationType>(
                CertificateValuationLand,
                CertificateValuationUnit
            )
            val licenceApplications = arrayOf<ApplicationType>(
                PrimaryDeveloperRegistration,
                SecondaryDeveloperRegistration,
                EvaluatorCompanyRegistration,
                AuctioneerCompanyRegistration,
                BrokerCompanyRegistration
            )
            val certificateApplications = arrayOf<ApplicationType>(
                BrokerEmployeeRegistration,
                BrokerIndividualRegistration,
                EscrowAccountTrusteeRegistration,
                AuctioneerEmployeeRegistration,
                EvaluatorEmployeeRegistration
            )
            // The if expression both installs the click listener and yields the button text. For a
            // type in any of the three groups, a click requests VALUATION_CERTIFICATE for the two
            // valuation types and LICENCE for the rest; for example, BrokerCompanyRegistration
            // requests LICENCE. Types outside all groups request CONTRACT and get the contract
            // label.
            viewBinding.btnDownloadContract.apply {
                text = if ((licenceApplications + certificateApplications + certificatesAppTypes).contains(viewModel.applicationType)) {
                    setOnClickListener {
                        viewModel.onDownloadContract(
                            if (certificatesAppTypes.contains(viewModel.applicationType))
                                GeneratedDocumentType.VALUATION_CERTIFICATE
                            else
                                GeneratedDocumentType.LICENCE
                        )
                    }
                    if ((licenceApplications + certificatesAppTypes).contains(viewModel.applicationType))
                        getString(R.string.download_certificate)
                    else
                        getString(R.string.download_license)
                } else {
                    setOnClickListener {
                        viewModel.onDownloadContract(GeneratedDocumentType.CONTRACT)
                    }
                    getString(R.string.contract)
                }
            }
            // Only the two valuation certificate types get the edit-application label; every other
            // type gets the edit-contract label.
            viewBinding.btnEditApplication.text = if (certificatesAppTypes.contains(viewModel.applicationType))
                getString(R.string.edit_application)
            else
                getString(R.string.edit_contract)
        }

    }

    /**
     * Keys for the mortgage files sheet options; onOptionSelected compares the selected item's key
     * against these to choose which document to request.
     */
    enum class MortgageFiles {
        CERTIFICATE_FILE,
        TITLE_DEED_FILE
    }
}
