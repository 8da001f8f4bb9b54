/*
 * Shows a horizontal strip of main services above a vertical list of sub-services, and turns the
 * view model's events into screen navigation or info dialogs. Dagger injection runs first; then
 * onViewCreated subscribes to four view model streams and installs a ServicesAdapter on each list.
 * A tap in either list goes back to the view model through selectService, which answers through
 * those streams with new list data, view states and events. The data handlers cast each list's
 * adapter to ServicesAdapter, so they rely on the adapters set in onViewCreated being in place
 * when data arrives. Most event branches open one destination, either through a DeepLinks
 * destination or through generated navigation directions.
 */
package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.openWebBrowser
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.getLanguageKey
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.views.PropertiesValidationDirections
import ae.mitevel.dari.commons.views.dialog.InfoDialog
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.application.addpma.AddPmaFlowDirections
import ae.mitevel.dari.features.application.developerPermits.PermitsFlowDirections
import ae.mitevel.dari.features.application.drc.DrcFlowDirections
import ae.mitevel.dari.features.application.lease.LeasingFlowDirections
import ae.mitevel.dari.features.application.longleasemusataha.LongLeaseMusatahaFlowDirections
import ae.mitevel.dari.features.application.mortgage.MortgageFlowDirections
import ae.mitevel.dari.features.application.mortgage.MortgageModificationFlowDirections
import ae.mitevel.dari.features.application.mortgage.MortgageReleaseFlowDirections
import ae.mitevel.dari.features.application.musataharegistration.MusatahaRegistrationFragmentDirections
import ae.mitevel.dari.features.application.prevalidation.ServicePrevalidationDirections
import ae.mitevel.dari.features.application.professional.BrokerRegistrationFlowDirections
import ae.mitevel.dari.features.application.rentPayment.RentPaymentFragmentDirections
import ae.mitevel.dari.features.application.sellAndPurchase.SellAndPurchaseFlowDirections
import ae.mitevel.dari.features.application.valuationCertificate.ValuationCertificateFragmentDirections
import ae.mitevel.dari.features.application.waiverMusataha.WaiverMusatahaFragmentDirections
import ae.mitevel.dari.features.contracts.ContractFlowDirections
import ae.mitevel.dari.features.contracts.ContractListOpenMode
import ae.mitevel.dari.features.properties.PropertiesFlowDirections
import ae.mitevel.dari.features.services.R
import ae.mitevel.dari.features.services.databinding.FragmentSubServicesBinding
import ae.mitevel.dari.features.services.list.ServiceEvent
import ae.mitevel.dari.features.services.list.ServiceViewState
import ae.mitevel.dari.features.services.list.ServicesAdapter
import ae.mitevel.dari.features.services.list.sub.di.DaggerSubServiceListComponent
import ae.mitevel.dari.features.services.list.sub.di.SubServiceListModule

import android.os.Bundle
import android.view.View

import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FragmentSubServices :
    BaseFragment<FragmentSubServicesBinding, SubServicesViewModel>(R.layout.fragment_sub_services) {

    /**
     * Hands the view model to the layout's data binding. handleMainServiceData later reads the
     * selected service back through this binding variable, so without this line it always falls
     * back to the first item.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the screen's Dagger component from a module that holds this fragment, plus the core
     * and analytic components, then injects this fragment's dependencies.
     */
    override fun onInitDependencyInjection() {
        DaggerSubServiceListComponent.builder()
            .subServiceListModule(SubServiceListModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each stream drives exactly one handler: view state toggles the loading and empty flags,
        // the two data streams fill the two lists, and events open other screens or dialogs.
        observe(viewModel.state, ::handleViewState)
        observe(viewModel.mainServiceData, ::handleMainServiceData)
        observe(viewModel.subServiceData, ::handleSubServiceData)
        observe(viewModel.event, ::handleEvent)

        // Both lists use the same ServicesAdapter class. The only difference set here is viewType,
        // 1 for this horizontal strip and 2 for the sub-service list.
        viewBinding.RVMainServices.run {
            defaultConfigs()
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            // Tapping a main service selects it in the view model, then scrolls the strip so the
            // tapped item stays in view. If getItemPosition returns null, no scroll happens.
            adapter = ServicesAdapter {
                viewModel.selectService(it)
                // Inside run, adapter is the RecyclerView's own adapter, which is the instance
                // being built here, so the cast always matches.
                val position = (adapter as ServicesAdapter).getItemPosition(it)
                position?.let { scrollToPosition(it) }
            }.apply {
                viewType = 1
            }
        }

        // With no orientation given, LinearLayoutManager lays the sub-services out vertically.
        viewBinding.RVSubServices.run {
            defaultConfigs()
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // A sub-service tap goes through the same selectService call as a main-service tap. It
            // does no scrolling, because the vertical list is not repositioned on selection.
            adapter = ServicesAdapter {
                viewModel.selectService(it)
            }.apply {
                viewType = 2
            }
        }
    }

    /**
     * Shows one of two blocking info dialogs. With true, the non-UAE dialog has an empty title and
     * only a cancel button. With false, the mobile-not-enabled dialog has a title, a message and a
     * button that opens the service on the website.
     */
    fun showErrorDialog(nonUAE: Boolean) {
        if (nonUAE) {
            InfoDialog.show(
                childFragmentManager,
                "",
                getString(R.string.services_not_allowed_for_non_uae_subtitle),
                getString(R.string.cancel),
            )
        } else if (!nonUAE) {
            val title = getString(R.string.services_not_allowed_for_mobile_title)
            val msg = getString(R.string.services_not_allowed_for_mobile_message)
            val buttonText = getString(R.string.services_not_allowed_for_mobile_button)
            InfoDialog.show(
                childFragmentManager,
                title,
                msg,
                buttonText,
                {
                    // Builds the website address by filling the link format string with the base
                    // site address and the current language key, in that order, so the page opens
                    // in the app's language.
                    val url =
                        getString(
                            R.string.services_not_allowed_for_mobile_website_link,
                            getString(R.string.website_base_url),
                            getLanguageKey(requireContext())
                        )
                    openWebBrowser(url)
                }
            )
        }
    }

    /**
     * Every branch sets both flags, so no stale value survives a state change. Only Loading shows
     * the spinner and only EmptyServices shows the empty view. A failure also raises an error
     * popup, while leaving the list and the empty view hidden.
     */
    private fun handleViewState(state: ServiceViewState) {
        when (state) {
            is ServiceViewState.Loading -> {
                viewBinding.isEmpty = false
                viewBinding.showLoading = true
            }

            is ServiceViewState.Loaded -> {
                viewBinding.isEmpty = false
                viewBinding.showLoading = false
            }

            is ServiceViewState.LoadingFailure -> {
                showError(state.error)
                viewBinding.showLoading = false
                viewBinding.isEmpty = false
            }

            is ServiceViewState.EmptyServices -> {
                viewBinding.showLoading = false
                viewBinding.isEmpty = true
            }
        }
    }

    /**
     * Replaces the main services, then highlights and scrolls to the selection. For example, on
     * the first load with nothing selected and data [A, B], A is highlighted and the strip scrolls
     * to position 0.
     */
    private fun handleMainServiceData(data: List<Service>) {
        viewBinding.RVMainServices.run {
            val adapter = adapter as ServicesAdapter
            adapter.submitList(data)
            // Fall back to the first service when nothing has been selected yet
            val selectedService = viewBinding.viewModel?.selectedService ?: data.firstOrNull()
            // With an empty list and no selection, nothing is highlighted and the scroll position
            // is left alone.
            if (selectedService != null) {
                adapter.updateSelectedService(selectedService)
                // Scrolling after submitList keeps the highlighted item visible when a reload
                // moves it to another position.
                val position = adapter.getItemPosition(selectedService)
                position?.let { scrollToPosition(it) }
            }
        }
    }

    /**
     * The sub-service list is replaced as a whole on each emission. Unlike the main strip, it has
     * no selection highlight or scroll handling.
     */
    private fun handleSubServiceData(data: List<Service>) {
        viewBinding.RVSubServices.run {
            val adapter = adapter as ServicesAdapter
            adapter.submitList(data)
        }
    }

    /**
     * Maps each event type to one action. Dismiss pops back, two types show dialogs and the rest
     * navigate. New applications started here pass -1L as their application id. Any event type not
     * listed falls into the final branch and is ignored.
     */
    private fun handleEvent(event: ServiceEvent) {
        when (event) {
            ServiceEvent.Dismiss -> {
                popBackStack()
            }

            is ServiceEvent.OpenLeaseRegistrationService -> {
                // The property id list is converted to a LongArray for the navigation argument.
                // The two -1L values are fixed positional arguments, and the system type is always
                // TAWTHEEQ, whatever the event carries.
                navigate(
                    LeasingFlowDirections.openLease(
                        event.applicationType.getRemoteKey(),
                        event.leaseUnitSelectionType,
                        propertiesId = event.propertiesIds.toLongArray(),
                        event.municipalityId,
                        -1L,
                        -1L,
                        systemType = PropertySystemType.TAWTHEEQ
                    )
                )
            }

            is ServiceEvent.OpenLeaseRenewalService -> {
                // also only hands the selection type to the lambda as it. Navigation to the
                // renewal deep link still happens in every case.
                event.leaseUnitSelectionType.also {
                    navigate(
                        DeepLinks.Destination.RenewLeaseContract(
                            contractId = event.contractId,
                            leaseUnitSelectionType = it
                        ),
                        false
                    )
                }
            }

            is ServiceEvent.OpenLeaseAmendmentService -> {
                // Same pattern as renewal, but it targets the lease modification deep link for the
                // given contract.
                event.leaseUnitSelectionType.also {
                    navigate(
                        DeepLinks.Destination.ModifyLeaseContract(
                            contractId = event.contractId,
                            leaseUnitSelectionType = it
                        ),
                        false
                    )
                }
            }

            is ServiceEvent.OpenPropertyDetailsReview ->
                navigate(
                    DeepLinks.Destination.PropertyDetailsReview(
                        event.propertyId,
                        event.propertySystemType,
                    event.municipalityId,
                    event.applicationType
                ),
                    false
                )

            is ServiceEvent.OpenValidationErrorScreen ->
                navigate(
                    ServicePrevalidationDirections.toServiceValidation(
                        event.errorValidationResponse,
                        event.applicationType,
                        event.propertyID,
                        event.contractID
                    )
                )

            is ServiceEvent.OpenPropertyListSelectionScreen ->
                navigate(
                    PropertiesFlowDirections.actionOpenPropertyList(
                        event.openMode,
                        event.selectedPropertySystemType,
                        event.serviceType,
                        preSelectedFilters = event.preSelectedFilter?.toTypedArray()
                    )
                )

            is ServiceEvent.OpenApplicationReviewScreen ->
                navigate(
                    DeepLinks.Destination.ApplicationReview(
                        contractId = event.contractId,
                        applicationWorkFlowType = event.applicationType
                    ),
                    false
                )

            is ServiceEvent.OpenContractReviewScreen ->
                navigate(
                    DeepLinks.Destination.ContractDetailsReview(
                        event.contractId,
                        event.applicationType,
                    ),
                    false
                )

            is ServiceEvent.OpenUpdateCompanyService -> {
                // An update from this screen has no application yet, so applicationID is always
                // -1L.
                navigate(
                    DeepLinks.Destination.RegisterCompanyAccount(
                        applicationType = UpdateCompany,
                        applicationID = -1L
                    ),
                    false
                )
            }

            is ServiceEvent.OpenAddCompanyService -> {
                // The company, lease-type, POA and employee actions are plain navigation actions.
                // They pass no arguments, so the target screens start with no data from this one.
                navigate(
                    ActionOnlyNavDirections(R.id.action_subServices_to_addCompany)
                )
            }

            is ServiceEvent.OpenSelectLeaseType -> {
                navigate(
                    ActionOnlyNavDirections(R.id.action_subServices_to_selectLeaseType)
                )
            }

            is ServiceEvent.OpenContractListScreen ->
                navigate(
                    ContractFlowDirections.actionServiceToPickContracts(
                        openMode = ContractListOpenMode.CONTRACT_SELECTION,
                        systemType = event.systemType,
                        initFilters = event.filterData,
                        serviceType = event.serviceType
                    )
                )

            is ServiceEvent.OpenAddPOAService -> {
                navigate(
                    ActionOnlyNavDirections(R.id.action_subServices_to_addPOA)
                )
            }

            is ServiceEvent.OpenAddEmployeeService -> {
                navigate(
                    ActionOnlyNavDirections(R.id.action_subServices_to_addEmployee)
                )
            }

            is ServiceEvent.OpenDRCRegistrationService -> {
                // The DRC flow always starts with the fixed -1L argument, because no application
                // exists yet when it is started from the list.
                navigate(
                    DrcFlowDirections.startDrcFlow(-1L)
                )
            }

            is ServiceEvent.OpenDRCExecutionStamp -> {
                // Also a plain action with no arguments, leading to the execution stamp request
                // flow.
                navigate(
                    ActionOnlyNavDirections(R.id.openRequestExecutionStampFlow)
                )
            }

            is ServiceEvent.OpenRegisterPMA -> {
                // The PMA flow started here is always the ADD_PMA application type, whatever
                // service was tapped.
                navigate(
                    AddPmaFlowDirections.startPmaFlow(
                        applicationType = ApplicationTypeKey.ADD_PMA
                    )
                )
            }

            is ServiceEvent.ShowPropertiesValidationScreen -> {
                // Passes the validation results on unchanged, so the validation screen can show
                // why the selected properties cannot proceed.
                navigate(
                    PropertiesValidationDirections.showPropertiesValidation(
                        validations = event.validations
                    )
                )
            }

            is ServiceEvent.ShowSubPMAsValidationScreen -> {
                // The validations list is converted to an array, because the navigation argument
                // takes an array.
                navigate(
                    AddPmaFlowDirections.showSubPmaValidation(
                        subPMAsValidations = event.validations.toTypedArray()
                    )
                )
            }

            is ServiceEvent.OpenPaymentSummary -> {
                // Certificate payment summary is tied to a property and not an application, so
                // only the workflow key and property id are sent.
                navigate(
                    DeepLinks.Destination.PaymentSummaryForCertificates(
                        applicationWorkflowKey = event.applicationType,
                        propertyId = event.propertyId
                    ),
                    false
                )
            }

            is ServiceEvent.OpenPayment -> {
                // Payment opened from here always starts at the INIT application step, marked as
                // opened from the service list.
                navigate(
                    DeepLinks.Destination.PaymentSummary(
                        applicationWorkflowKey = event.applicationType,
                        applicationID = event.applicationId,
                        currentApplicationStep = ApplicationStep.INIT.value,
                        fromServiceList = true
                    ),
                    false
                )
            }

            is ServiceEvent.OpenInitCertificate -> {
                // Starts a certificate application for the event's property under the event's
                // application type.
                navigate(
                    DeepLinks.Destination.InitCertificate(
                        applicationType = event.applicationType,
                        propertyId = event.propertyId
                    ),
                    false
                )
            }

            is ServiceEvent.StartSellService -> {
                // The sell flow gets both the property and its municipality id.
                navigate(
                    SellAndPurchaseFlowDirections.openSellPropertyFlow(
                        propertyId = event.propertyID,
                        municipalityId = event.municipalityId,
                    )
                )
            }

            is ServiceEvent.StartLongLeaseToMusatahaService -> {
                // Only the property id is sent; the long lease to musataha flow starts with no
                // application.
                navigate(
                    LongLeaseMusatahaFlowDirections.startLongLeaseMusataha(
                        propertyId = event.propertyID
                    )
                )
            }

            is ServiceEvent.StartValuationCertificateService -> {
                // Unlike the mortgage branches, this one passes the application type's remote key
                // and not the type itself.
                navigate(
                    ValuationCertificateFragmentDirections.startValuationCertificateFlow(
                        event.applicationType.getRemoteKey(),
                        propertyId = event.propertyID
                    )
                )
            }

            is ServiceEvent.StartMortgageService -> {
                // None of the mortgage events carry an application, so applicationId is always -1L
                // here and in the release, modification, waiver and rent-payment branches.
                navigate(
                    MortgageFlowDirections.openMortgageOwnerFlow(
                        applicationType = event.applicationType,
                        propertyId = event.propertyID,
                        applicationId = -1L
                    )
                )
            }

            is ServiceEvent.StartMortgageReleaseService -> {
                // Release and modification started from this list are new applications.
                navigate(
                    MortgageReleaseFlowDirections.openMortgageReleaseFlow(
                        applicationType = event.applicationType,
                        applicationId = -1L,
                        contractId = event.contractId
                    )
                )
            }

            is ServiceEvent.StartMortgageModificationService -> {
                // No application step is passed in, only the contract id.
                navigate(
                    MortgageModificationFlowDirections.openMortgageModificationFlow(
                        applicationType = event.applicationType,
                        applicationId = -1L,
                        contractId = event.contractId,
                        applicationStep = null,
                        openFromReview = false
                    )
                )
            }

            is ServiceEvent.StartWaiverMusatahaService -> {
                // A new waiver application for the given property.
                navigate(
                    WaiverMusatahaFragmentDirections.openWaiverMusatahaFlow(
                        propertyId = event.propertyID,
                        applicationId = -1L
                    )
                )
            }

            is ServiceEvent.StartRentPaymentService -> {
                // A new rent payment application for the given property.
                navigate(
                    RentPaymentFragmentDirections.openRentPaymentFlow(
                        propertyId = event.propertyID,
                        applicationId = -1L
                    )
                )
            }

            is ServiceEvent.ShowServiceNotEnabledForMobile -> {
                // false selects the mobile-not-enabled dialog, whose button sends the user to the
                // website.
                showErrorDialog(false)
            }

            is ServiceEvent.ShowServiceNotEnabledForNonUAE -> {
                // true selects the non-UAE dialog, which only offers cancel.
                showErrorDialog(true)
            }

            is ServiceEvent.OpenBrokerRegistration -> {
                // A missing application id becomes -1L, so the flow starts a new registration. A
                // present id continues the existing one. Null document errors stay null; a list is
                // converted to an array.
                navigate(
                    BrokerRegistrationFlowDirections.startBrokerFlow(
                        applicationTypeKey = event.applicationType.getRemoteKey(),
                        documentErrors = event.documentsErrors?.toTypedArray(),
                        applicationId = event.applicationId ?: -1L
                    )
                )
            }

            is ServiceEvent.OpenElmsProjectListSelectionScreen -> {
                // Opens the ELMS project picker in the event's mode. The chosen project comes back
                // later through OpenOffPlanRegistration or OpenPermitsRegistration.
                navigate(
                    DeepLinks.Destination.ElmsProjectsSelection(
                        applicationType = event.applicationType,
                        openMode = event.openMode
                    ),
                    false
                )
            }
            is ServiceEvent.OpenOffPlanRegistration -> {
                // Off-plan registration goes through a deep link destination, while permits below
                // use navigation directions. Both carry the application type and the ELMS project
                // id.
                navigate(
                    DeepLinks.Destination.OffPlanRegistration(
                        applicationType = event.applicationType,
                        elmsProjectId = event.projectId
                    ),
                    false
                )
            }

            is ServiceEvent.OpenPermitsRegistration -> {
                // Starts the permits flow for the selected ELMS project under the event's
                // application type.
                navigate(
                    PermitsFlowDirections.startPermitsFlow(
                        applicationType = event.applicationType,
                        elmsProjectId = event.projectId
                    )
                )
            }

            is ServiceEvent.StartMusatahaRegistrationService -> {
                // Only the property id is passed to the musataha registration flow.
                navigate(
                    MusatahaRegistrationFragmentDirections.startMusatahaRegistrationFlow(
                        propertyId = event.propertyID
                    )
                )
            }

            else -> Unit
        }
    }

}
