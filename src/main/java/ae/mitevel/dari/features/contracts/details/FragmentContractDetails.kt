/*
 * Runs the contract details screen. It builds the dependency graph, binds the view model into the
 * layout, and in onViewCreated subscribes to three view model streams: field data, one-off events
 * and loading state. Each field emission rebuilds the field views, whose callbacks turn taps into
 * ContractDetailsEvent values written straight into the view model's _event. handleEvent receives
 * those same events and routes them to navigation targets. It also turns download requests into
 * download events that it writes back into _event. handleState only drives the full-screen loading
 * view and error popups.
 */
package ae.mitevel.dari.features.contracts.details

import ae.mitevel.dari.features.contracts.R

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.PartiesListDirections
import ae.mitevel.dari.commons.views.PmaSelectedBuildingsListDirections
import ae.mitevel.dari.commons.views.PmaSelectedBuildingsNavigationDirections
import ae.mitevel.dari.commons.views.PropertiesValidationDirections
import ae.mitevel.dari.commons.views.PropertyDetailsReviewFlowDirections
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.commons.views.utils.openEtisalatReferralLinkView
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData
import ae.mitevel.dari.core.local.entity.application.BannerField
import ae.mitevel.dari.core.local.entity.application.BannerType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.application.addpma.AddPmaFlowDirections
import ae.mitevel.dari.features.application.prevalidation.ServicePrevalidationDirections
import ae.mitevel.dari.features.application.terminatepma.TerminatePossessoryPMAFragmentDirections
import ae.mitevel.dari.features.applications.applicationbuilding.ApplicationPropertyFlowDirections
import ae.mitevel.dari.features.contracts.databinding.FragmentContractDetailsBinding
import ae.mitevel.dari.features.contracts.details.di.ContractDetailsModule
import ae.mitevel.dari.features.contracts.details.di.DaggerContractDetailsComponent
import ae.mitevel.dari.features.etisalat.EtisalatSelectionDirections

import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * The layout must expose a viewModel variable, a fieldsLL container, initApplicationGroup,
 * btnInitApplication and fullScreenLoadingView, because every handler below reaches them through
 * viewBinding.
 */
class FragmentContractDetails : BaseFragment<FragmentContractDetailsBinding, ContractsDetailsViewModel>(
    R.layout.fragment_contract_details
) {

    /**
     * Layout binding expressions read the view model only after this assignment, so it has to
     * point at the injected instance.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * The module gets this fragment, and core and analytic components are supplied, before build;
     * inject then fills this fragment's injected members. Any observing in onViewCreated relies on
     * viewModel already being set here.
     */
    override fun onInitDependencyInjection() {
        DaggerContractDetailsComponent.builder()
            .contractDetailsModule(ContractDetailsModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission rebuilds all field views from scratch, so the latest groups and fields
        // fully replace the previous rendering.
        observe(viewModel.groupsAndFields, ::handleFields)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)
        // The init application group is shown only in review mode and hidden otherwise.
        viewBinding.initApplicationGroup.setVisible(viewModel.isReview)
    }

    /**
     * The payload arrives untyped and is unpacked by casts. The first component must be a List of
     * groups and the second a Map from group key to a list of fields, or a ClassCastException
     * follows. Entries that are not ApplicationField or ApplicationFieldGroup are dropped silently
     * by filterIsInstance rather than failing.
     */
    private fun handleFields(groupsAndFields: Any) {
        // Clearing first stops repeated emissions from stacking duplicate field views under the
        // old ones.
        viewBinding.fieldsLL.removeAllViews()
        val (groups, fields) = groupsAndFields as Pair<*, *>
        (fields as Map<*, *>).entries.associate { (key, value) ->
            key as String? to (value as List<*>).filterIsInstance<ApplicationField>()
        }.toApplicationFieldsView(
            context = requireContext(),
            useDividerActionView = false,
            fieldGroups = (groups as List<*>).filterIsInstance<ApplicationFieldGroup>(),
            isFieldEditableProvider = { _, _ -> true },
            onPropertiesValueClick = { field, index ->
                viewModel.run {
                    // The sub-key uses getOrNull, so a field with fewer sub-keys than document
                    // names sends a null sub-type. docNames is indexed directly, so index must be
                    // within docNames. The event loops back into handleEvent, which rewrites it as
                    // DownloadDocument.
                    _event.value = ContractDetailsEvent.RequestDocumentDownload(
                        documentType = field.key,
                        documentSubType = field.subKey.getOrNull(index),
                        documentName = field.docNames[index],
                        documentId = field.documentId
                    )
                }
            },
            onOwnerValueClicked = { field, index ->
                viewModel.run {
                    // An index past the end of values gives a null appendix.
                    _event.value = ContractDetailsEvent.ShowAppendix(field.values.getOrNull(index), index)
                }
            },
            onActionSelected = { _, action ->
                viewModel.run {
                    // valueOf matches btnKey against the enum constant names exactly and throws
                    // IllegalArgumentException for any other key. Each branch only emits an event
                    // and never navigates itself.
                    when (Action.valueOf(action.btnKey)) {
                        // isLeasing picks the lease or PMA variant of the same service. For
                        // example, a leasing contract becomes LeaseRenewal and any other becomes
                        // PMARenewal, both validated against the same propertiesIds and
                        // contractId.
                        Action.RENEW -> {
                            _event.value = ContractDetailsEvent.ValidateService(
                                if (contractDetailsController.isLeasing) LeaseRenewal else PMARenewal,
                                propertiesIds,
                                contractId
                            )
                        }
                        // Same split as RENEW: a non-leasing contract yields PMAAmendment, a
                        // leasing one LeaseAmendment.
                        Action.MODIFY -> {
                            _event.value = ContractDetailsEvent.ValidateService(
                                if (contractDetailsController.isLeasing) LeaseAmendment else PMAAmendment,
                                propertiesIds,
                                contractId
                            )
                        }
                        // The leasing variant is court termination, while the PMA variant is a
                        // cancellation.
                        Action.TERMINATE -> {
                            _event.value =
                                ContractDetailsEvent.ValidateService(
                                    if (contractDetailsController.isLeasing) LeaseTerminateByCourt else PMACancellation,
                                    propertiesIds,
                                    contractId
                                )
                        }
                        // Unlike RENEW, MODIFY and TERMINATE, this always requests LeaseClosure
                        // whatever isLeasing is.
                        Action.CLOSE -> {
                            _event.value =
                                ContractDetailsEvent.ValidateService(
                                    applicationType = LeaseClosure,
                                    propertiesIds = propertiesIds,
                                    contractId = contractId
                                )
                        }
                        // The name given here is only a fallback: the rewrite into
                        // DownloadContract prefers viewModel.downloadDocumentName when it is
                        // non-null.
                        Action.DOWNLOAD -> {
                            _event.value = ContractDetailsEvent.RequestDownloadContract(
                                applicationID = applicationId,
                                documentName = "contract_$applicationId.pdf"
                            )
                        }
                        // Uses the same file name as Action.DOWNLOAD and differs only in the SPA
                        // document type. For applicationId 42 both produce "contract_42.pdf".
                        Action.DOWNLOAD_SPA -> {
                            // Goes through the same RequestDownloadContract path as DOWNLOAD, so
                            // the downloadDocumentName override applies here too.
                            _event.value = ContractDetailsEvent.RequestDownloadContract(
                                applicationID = applicationId,
                                documentName = "contract_$applicationId.pdf",
                                documentType = GeneratedDocumentType.SPA
                            )
                        }
                        // Always LeaseCancel, with no PMA variant chosen by isLeasing.
                        Action.CANCEL -> {
                            _event.value =
                                ContractDetailsEvent.ValidateService(
                                    applicationType = LeaseCancel,
                                    propertiesIds = propertiesIds,
                                    contractId = contractId
                                )
                        }
                        // Always AddSubPMA, regardless of contract kind.
                        Action.REGISTER_SUB_PMA -> {
                            _event.value =
                                ContractDetailsEvent.ValidateService(
                                    applicationType = AddSubPMA,
                                    propertiesIds = propertiesIds,
                                    contractId = contractId
                                )
                        }
                    }
                }
            },
            onPropertyItemSelected = { field, value ->
                viewModel.run {
                    // Here value is an index into field.values, and the item there must be
                    // ApplicationUnitData, or the cast throws. A bad index throws as well.
                    _event.value = ContractDetailsEvent.ShowBuildingUnit(
                        applicationType = contractDetailsController.applicationType,
                        applicationId = applicationId,
                        contractId = contractId,
                        applicationUnitData = field.values[value] as ApplicationUnitData
                    )
                }
            },
            onPropertyManageDetailsClicked = {
                viewModel.run {
                    // Opens the property view for the whole application rather than one unit. The
                    // destination is chosen later in handleEvent from applicationType.
                    _event.value = ContractDetailsEvent.ShowApplicationProperty(
                        applicationType = contractDetailsController.applicationType,
                        applicationId = applicationId,
                        contractId = contractId
                    )
                }
            },
            onDropDownItemSelected = { field, value ->
                viewModel.run {
                    // The field's concrete type decides both how value is read and where it leads.
                    // A value of an unexpected type is ignored without emitting anything.
                    when (field) {
                        is AddedBuildingsField -> {
                            (value as? String)
                                ?.let { buildingRegNum ->
                                    _event.value =
                                        ContractDetailsEvent.OpenSelectedBuildingsDetails(
                                            field.values.filter { it.buildingRegNum == buildingRegNum }
                                        )
                                }
                        }

                        is AddUnitsField -> {
                            (value as? String)
                                ?.toLongOrNull()
                                ?.let {
                                    // The property id comes as text and is parsed here. For
                                    // example, "1234" emits propertyId 1234, while "12a" or an
                                    // empty string parses to null and emits nothing.
                                    _event.value = ContractDetailsEvent.ShowPropertyDetailsForMortgageRelease(
                                        propertyId = it,
                                        applicationId = viewModel.applicationId
                                    )
                                }
                        }

                        else -> {
                            (value as? Long)?.let {
                                // Only a Long value opens the review, and the system type is fixed
                                // to TAWTHEEQ for every such field.
                                _event.value = ContractDetailsEvent.ShowPropertyDetailsReview(
                                    plotId = it,
                                    propertySystemType = PropertySystemType.TAWTHEEQ,
                                    applicationNumber = contractDetailsController.applicationNumber
                                )
                            }
                        }
                    }
                }
            },
            onFieldClickListener = {
                viewModel.run {
                    // Banner fields are routed by banner type and every other field goes to the
                    // generic handler. Each controller call receives _event so it can emit its own
                    // event.
                    if (it is BannerField) {
                        when (it.bannerType) {
                            BannerType.ETISALAT -> {
                                // Only the ETISALAT banner type takes the referral path.
                                contractDetailsController.onEtisalatReferralBannerClick(_event)
                            }
                            else -> {
                                // Every banner type other than ETISALAT ends up here.
                                contractDetailsController.onEtisalatBannerClick(_event)
                            }
                        }
                    } else {
                        // Every field that is not a banner is passed to the controller.
                        contractDetailsController.onApplicationFieldClicked(it, _event)
                    }
                }
            }
        ).forEach { viewBinding.fieldsLL.addView(it) }
        // The button is enabled only once field views have been built, so it stays in its layout
        // state until the first field emission.
        viewBinding.btnInitApplication.isEnabled = true
    }

    /**
     * Events are dispatched by two when blocks in sequence. The first covers flows that start a
     * new application or contract process, and the second covers everything else. An event matched
     * in one falls through to the other's else branch, so it is acted on once.
     */
    private fun handleEvent(event: ContractDetailsEvent) {
        // In review mode this screen is left on any event
        if (viewModel.isReview) {
            // The pop happens before dispatch, so any navigation below runs from the destination
            // beneath this screen. The handling below still proceeds.
            popBackStack()
        }
        when (event) {
            is ContractDetailsEvent.StartPMAAmendmentRenewal -> {
                // The application type is converted to its remote key, because the PMA flow takes
                // that key rather than the type object.
                val application = event.applicationType.getRemoteKey()
                navigate(
                    AddPmaFlowDirections.startPmaFlow(
                        contractId = event.contractId,
                        applicationType = application
                    )
                )
            }
            is ContractDetailsEvent.OpenApplicationReviewScreen -> {
                // This deep link destination is shared with the close and terminate events below.
                // All three pass the event's contractId and applicationType unchanged.
                navigate(
                    DeepLinks.Destination.ApplicationReview(
                        contractId = event.contractId,
                        applicationWorkFlowType = event.applicationType
                    ),
                    false
                )
            }
            is ContractDetailsEvent.OpenPMATerminationScreen -> {
                // Only the contract id is forwarded; the termination flow receives no application
                // type.
                navigate(
                    TerminatePossessoryPMAFragmentDirections.startTerminatePossessoryPmaFlow(contractId = event.contractId)
                )
            }
            is ContractDetailsEvent.OpenModifyContractScreen -> {
                // Modify and renew use separate lease destinations, each passing contractId and
                // leaseType positionally.
                navigate(
                    DeepLinks.Destination.ModifyLeaseContract(
                        event.contractId,
                        event.leaseType
                    ),
                    false
                )
            }
            is ContractDetailsEvent.OpenCloseContractScreen -> {
                navigate(
                    DeepLinks.Destination.ApplicationReview(
                        contractId = event.contractId,
                        applicationWorkFlowType = event.applicationType
                    ),
                    false
                )
            }
            is ContractDetailsEvent.OpenTerminateContractScreen -> {
                navigate(
                    DeepLinks.Destination.ApplicationReview(
                        contractId = event.contractId,
                        applicationWorkFlowType = event.applicationType
                    ),
                    false
                )
            }
            is ContractDetailsEvent.OpenRenewContractScreen -> {
                navigate(
                    DeepLinks.Destination.RenewLeaseContract(
                        event.contractId,
                        event.leaseType
                    ),
                    false
                )
            }
            else -> Unit
        }
        when (event) {
            // Dismiss pops with the NavController directly rather than the popBackStack helper
            // used for review mode.
            ContractDetailsEvent.Dismiss -> {
                findNavController().popBackStack()
            }
            is ContractDetailsEvent.ShowAppendix -> {
                navigate(
                    DeepLinks.Destination.ShowAppendix(event.content, event.index),
                    false
                )
            }
            is ContractDetailsEvent.RequestDocumentDownload, is ContractDetailsEvent.RequestDownloadContract -> {
                // Both download kinds write into the app cache directory. The request is turned
                // into a concrete download event and written back into _event, which this method
                // receives again. There, neither when block matches it, so it falls to the else
                // branches.
                val destination = requireContext().cacheDir.path
                when (event) {
                    is ContractDetailsEvent.RequestDocumentDownload -> {
                        viewModel._event.value = ContractDetailsEvent.DownloadDocument(
                            documentType = event.documentType,
                            documentSubType = event.documentSubType,
                            outOutputPath = destination,
                            documentName = event.documentName,
                            applicationID = viewModel.applicationId,
                            documentId = event.documentId
                        )
                    }
                    is ContractDetailsEvent.RequestDownloadContract -> {
                        // A non-null downloadDocumentName on the view model overrides the event's
                        // name. For example, with downloadDocumentName null and applicationId 42,
                        // the file is "contract_42.pdf".
                        viewModel._event.value = ContractDetailsEvent.DownloadContract(
                            applicationID = viewModel.applicationId,
                            outOutputPath = destination,
                            documentName = viewModel.downloadDocumentName ?: event.documentName,
                            documentType = event.documentType
                        )
                    }
                    else -> Unit
                }
            }
            is ContractDetailsEvent.OpenPDF -> {
                // Opens the downloaded file by path, which for downloads requested here lies under
                // the cache directory.
                openDocViewer(event.file.path)
            }
            is ContractDetailsEvent.OpenValidationErrorScreen -> {
                // Validation failures hand the error response, application type, property and
                // contract to the shared prevalidation screen.
                navigate(
                    ServicePrevalidationDirections.toServiceValidation(
                        errorValidation = event.errorValidationResponse,
                        applicationType = event.applicationType,
                        propertyID = event.propertyID,
                        contractID = event.contractID
                    )
                )
            }
            is ContractDetailsEvent.ShowApplicationProperty -> {
                // The PMA family of types opens the PMA selected buildings list; any other type
                // uses the generic application property flow. For example, PMARenewal goes to the
                // buildings list and LeaseRenewal to toApplicationProperty.
                val directions: NavDirections = when (event.applicationType) {
                    is AddPMA,
                    is PMAAmendment,
                    is PMARenewal,
                    is PMACancellation
                    -> {
                        PmaSelectedBuildingsListDirections.openPmaSelectedBuildingsList(
                            applicationId = event.applicationId,
                            contractId = event.contractId
                        )
                    }
                    else -> {
                        ApplicationPropertyFlowDirections.toApplicationProperty(
                            applicationType = event.applicationType,
                            applicationId = event.applicationId,
                            contractId = event.contractId
                        )
                    }
                }
                navigate(directions)
            }
            is ContractDetailsEvent.ShowBuildingUnit -> {
                // Uses the same property flow as the else branch above, plus the selected unit as
                // the building argument.
                navigate(
                    ApplicationPropertyFlowDirections.toApplicationProperty(
                        applicationType = event.applicationType,
                        applicationId = event.applicationId,
                        contractId = event.contractId,
                        building = event.applicationUnitData
                    )
                )
            }
            is ContractDetailsEvent.ShowPropertiesValidationScreen -> {
                navigate(
                    PropertiesValidationDirections.showPropertiesValidation(
                        event.validations
                    )
                )
            }
            is ContractDetailsEvent.ShowSubPMAsValidationScreen -> {
                // Navigation arguments take arrays here, so the validation list is converted
                // before passing.
                navigate(
                    AddPmaFlowDirections.showSubPmaValidation(
                        event.validations.toTypedArray()
                    )
                )
            }
            is ContractDetailsEvent.ShowPropertyDetailsReview -> {
                navigate(
                    PropertyDetailsReviewFlowDirections.openReviewDetails(
                        plotId = event.plotId,
                        applicationNumber = event.applicationNumber,
                        propertySystemType = event.propertySystemType
                    )
                )
            }
            is ContractDetailsEvent.OpenSelectedBuildingsDetails -> {
                // The buildings, already filtered by registration number in handleFields, are
                // passed as an array; an empty filter result passes an empty array.
                navigate(
                    PmaSelectedBuildingsNavigationDirections.openPmaSelectedBuildingsDetails(
                        selectedProperties = event.properties.toTypedArray()
                    )
                )
            }
            is ContractDetailsEvent.ShowPropertyDetailsForMortgageRelease -> {
                navigate(
                    DeepLinks.Destination.OpenMortgagePropertyDetails(
                        applicationID = event.applicationId,
                        propertyId = event.propertyId
                    ),
                    false
                )
            }
            is ContractDetailsEvent.OpenEtisalatSelection -> {
                navigate(
                    EtisalatSelectionDirections.openEtisalatSelection(
                        applicationId = event.contractId,
                        tenantNameEn = event.tenantNameEn,
                        tenantNameAr = event.tenantNameAr
                    )
                )
            }
            is ContractDetailsEvent.OpenEtisalatReferralView -> openEtisalatReferralLinkView(
                isPartner = event.userIsCompany,
                isEnglish = event.isEnglish
            )
            is ContractDetailsEvent.ShowListOfParties -> {
                // Parties are passed as an array together with the screen title.
                navigate(
                    PartiesListDirections.showPartiesList(
                        title = event.title,
                        parties = event.parties.toTypedArray()
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * The loading view is visible only while loading or downloading a document. Success, Loaded
     * and both failure states hide it; failures then also show a popup.
     */
    private fun handleState(state: ContractDetailsViewState) {
        viewBinding.fullScreenLoadingView.run {
            when (state) {
                ContractDetailsViewState.DownloadingSuccess, ContractDetailsViewState.Loaded -> setVisible(false)
                is ContractDetailsViewState.DownloadingFail -> {
                    setVisible(false)
                    // A download failure always shows the fixed could_not_download_document
                    // message, whatever went wrong.
                    showError(R.string.could_not_download_document)
                }
                ContractDetailsViewState.DownloadingDocument, ContractDetailsViewState.Loading -> setVisible(true)
                is ContractDetailsViewState.Failure -> {
                    setVisible(false)
                    // General failures show the error carried by the state rather than a fixed
                    // message.
                    showError(state.error)
                }
            }
        }
    }
}
