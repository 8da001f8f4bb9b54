/*
 * Drives the services screen by turning the user's pick of a service into a chain of selection
 * screens, validation calls and, finally, the screen that starts an application. Every step is
 * emitted on _event, and the event mediator reacts to some of those same events by launching
 * validation or by attaching result observers. Selection screens return their results through keys
 * on currentSavedStateHandle. Each observer reads its value, mostly removes or clears the key,
 * updates shared fields such as contractId, municipalityId, propertySystemType and
 * leaseUnitSelectionType, and then asks getServiceDestination for the next event.
 * getServiceDestination maps a service type to a validation or open event, and
 * getDestinationAfterValidation maps an application type to the screen that starts it; onCleared
 * detaches the observers.
 */
package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.commons.analytic.manager.services.ServicesAnalytics
import ae.mitevel.dari.commons.analytic.manager.servicesprevalidation.ServicePreValidationAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.commons.ui.model.Contract
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.FilterData
import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.core.local.entity.application.AddEmployee
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.CertificateOwnership
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedLand
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedUnit
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationLand
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationUnit
import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.EscrowAccountTrusteeRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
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
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.local.entity.services.toApplicationType
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.mappers.toLocale
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.PreValidationErrorCode
import ae.mitevel.dari.core.remote.response.toPropertiesValidations
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.copy
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode
import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationAction
import ae.mitevel.dari.core.local.entity.pma.PMAMainSubType
import ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionData
import ae.mitevel.dari.features.application.elmsProjectSelection.SelectedProjects
import ae.mitevel.dari.features.properties.list.SelectedProperties
import ae.mitevel.dari.features.properties.review.PropertyReviewConst
import ae.mitevel.dari.features.services.list.ServiceEvent
import ae.mitevel.dari.features.services.list.ServiceViewState

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A -1 in preSelectedPropertyId, contractId or preSelectedElmsProjectId means nothing is
 * preselected, and selectService opens the matching selection screen. contractId, municipalityId
 * and propertySystemType are var because the selection observers overwrite them before building
 * the next destination.
 */
class SubServicesViewModel(
    val serviceRepo: ServiceRepo,
    val propertyRepo: PropertyRepo,
    val keyValueData: KeyValueDatabase,
    val currentSavedStateHandle: SavedStateHandle?,
    val preSelectedPropertyId: Long,
    propertyType: PropertyType,
    var municipalityId: Long,
    var contractId: Long,
    var propertySystemType: PropertySystemType,
    val selectedServiceType: ServiceType,
    val analytics: ServicesAnalytics,
    val workflowAnalytics: WorkflowAnalytics,
    val servicePreValidationAnalytic: ServicePreValidationAnalytic,
    private val userUseCases: UserUseCases,
    val professionalRepo: ProfessionalRepo,
    val preSelectedElmsProjectId: Long,
    val resourceLoader: ResourcesLoader,
) : ViewModel() {

    var _servicesData: List<Service>? = null
    /**
     * Set by startSelection. getShouldShowContractDetailsPMA reads the Contract it holds to choose
     * between the contract review and the application review for PMA cancellation.
     */
    private var contractSelectionLiveData: MutableLiveData<Any?>? = null
    private var propertyDetailsReviewLiveData: MutableLiveData<Any?>? = null

    var startInitiateService = true
    private var propertyIdSelectionLiveData: MutableLiveData<Any?>? = null
    /**
     * The service whose selection flow is running. startSelection and the property and contract
     * observers read its type for contract filters and analytics.
     */
    var selectedService = Service.UNKNOWN
    /**
     * Set only by the search observer. getServiceDestination clears it on every call, so a search
     * pick overrides selectedService for the next destination only.
     */
    var selectedSubService: Service? = null
    /**
     * Not assigned in this class. onCleared removes searchSelectedServiceObserver from whatever
     * LiveData it holds.
     */
    var searchSelectedServiceLieData: MutableLiveData<Any?>? = null
    private var selectLeaseUnitTypeLiveData: MutableLiveData<Any?>? = null
    private var pmaTypeSelectionLiveData: MutableLiveData<Any?>? = null
    private var projectIdSelectionLiveData: MutableLiveData<Any?>? = null

    /**
     * Both names point to the same instance.
     */
    val _mainServiceData: MutableLiveData<List<Service>> = MutableLiveData()
    val mainServiceData: MutableLiveData<List<Service>> = _mainServiceData

    /**
     * selectService fills it with a service group's sub services when the picked service has any.
     */
    val _subServiceData: MutableLiveData<List<Service>> = MutableLiveData()
    val subServiceData: MutableLiveData<List<Service>> = _subServiceData

    /**
     * Both names point to the same instance.
     */
    val _state: SingleLiveData<ServiceViewState> = SingleLiveData()
    val state: SingleLiveData<ServiceViewState> = _state

    /**
     * Every navigation and intent event goes through this LiveData, including the events this view
     * model emits to itself, such as LoadServices and InitBrokerageService.
     */
    @JvmField val _event: SingleLiveData<ServiceEvent> = SingleLiveData()
    /**
     * The lambda runs for each event set on _event, and its boolean goes back to
     * toSingleMediatorLiveData. Events that need work here return true: LoadServices,
     * ValidateService, ValidateServiceDotNet and InitBrokerageService. Events that open a screen
     * and only need a result observer attached here return false, as does any unmatched event.
     */
    val event: SingleMediatorLiveData<ServiceEvent> = _event.toSingleMediatorLiveData { event, controller ->
        when (event) {
            ServiceEvent.LoadServices -> {
                loadServices()
                true
            }

            is ServiceEvent.ValidateService -> {
                // Read when the event arrives, before the coroutine starts, so a later change of
                // leaseUnitSelectionType cannot affect this validation.
                val isMultipleUnitSelection = leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS
                // A missing contract id is passed as -1. The flow is handed to the coroutine and
                // is not collected here.
                val isMultiUnitContract = serviceRepo.isMultiUnitContract(event.contractId ?: -1L)
                viewModelScope.launch {
                    validateServiceEvent(
                        event = event,
                        isMultipleUnitSelection = isMultipleUnitSelection,
                        isMultiUnitContract = isMultiUnitContract,
                        controller = controller
                    )
                }
                true
            }

            is ServiceEvent.ValidateServiceDotNet -> {
                viewModelScope.launch {
                    validateServiceDotNet(
                        event = event
                    )
                }
                true
            }

            is ServiceEvent.OpenPropertyDetailsReview -> {
                // The review screen returns its result under SELECTED_PROPERTY_ID_KEY. The
                // observer is attached before that screen opens. Calling observeForever again with
                // the same observer adds no second subscription.
                propertyDetailsReviewLiveData =
                    currentSavedStateHandle?.getLiveData<Any?>(SELECTED_PROPERTY_ID_KEY)?.also {
                        it.observeForever(propertyDetailsReviewObserver)
                    }
                false
            }

            is ServiceEvent.OpenSelectLeaseType -> {
                // The lease type screen writes its LeaseUnitType under SELECT_LEASE_TYPE_KEY.
                // selectLeaseUnitTypeObserver then opens property selection.
                selectLeaseUnitTypeLiveData =
                    currentSavedStateHandle?.getLiveData<Any?>(SELECT_LEASE_TYPE_KEY)?.also {
                        it.observeForever(selectLeaseUnitTypeObserver)
                    }
                false
            }

            is ServiceEvent.InitBrokerageService -> {
                // Brokerage initialization needs a coroutine and runs in viewModelScope, so it
                // stops when the view model is cleared.
                viewModelScope.launch {
                    initBrokerageService(event)
                }
                true
            }

            is ServiceEvent.OpenRegisterPMA -> {
                // OpenRegisterPMA comes from getDestinationAfterValidation for a new PMA. The PMA
                // type screen answers under PMA_TYPE_KEY.
                pmaTypeSelectionLiveData = currentSavedStateHandle?.getLiveData<Any?>(PMA_TYPE_KEY)
                    ?.also { it.observeForever(pmaTypeSelectionObserver) }
                false
            }

            else -> false
        }
    }

    /**
     * Reset to SINGLE_UNIT by selectService and set by the lease type observer. Lease events and
     * the multi-unit checks read it.
     */
    var leaseUnitSelectionType = LeaseUnitType.SINGLE_UNIT

    /**
     * The two user calls are made and their results dropped before LoadServices is posted.
     * postValue delivers the event on the main thread.
     */
    init {
        viewModelScope.launch {
            userUseCases.isNational()
            userUseCases.isCompanySelectedUseCase()
            _event.postValue(ServiceEvent.LoadServices)
        }
    }

    /**
     * Public so it can be attached to searchSelectedServiceLieData. Values that are not a Service
     * are ignored.
     */
    val searchSelectedServiceObserver = Observer<Any?> {
        // The search screen hands back the picked sub service. It is stored before selectService
        // runs, so later destination lookups prefer it over selectedService.
        val service = it as? Service ?: return@Observer
        selectedSubService = service
        selectService(service)
    }

    /**
     * Removing the key after reading it keeps the same result from being handled again.
     */
    private val propertyDetailsReviewObserver = Observer<Any?> {
        val result = it as? PropertyReviewConst.PropertyDetailsReviewResult ?: return@Observer
        currentSavedStateHandle?.remove<PropertyReviewConst.PropertyDetailsReviewResult>(SELECTED_PROPERTY_ID_KEY)
        // Only these four application types start a service from the review result; for any other
        // type, no event is emitted.
        when (result.applicationType) {
            SellAndPurchase -> ServiceEvent.StartSellService(
                propertyID = result.propertyId,
                municipalityId = result.municipalityId,
                propertySystemType = result.propertySystemType
            )
            WaiverMusataha -> ServiceEvent.StartWaiverMusatahaService(propertyID = result.propertyId)
            is LongLeaseToMusataha -> ServiceEvent.StartLongLeaseToMusatahaService(propertyID = result.propertyId)
            RentPayment -> ServiceEvent.StartRentPaymentService(propertyID = result.propertyId)
            else -> null
        }?.let { destination -> _event.value = destination }
    }

    /**
     * The ids of the selected projects, with null ids dropped, are passed as relatedServices.
     * getServiceDestination uses only the first of them as the project id.
     */
    private val projectIdSelectionObserver = Observer<Any?> { selected ->
        val projects = (selected as? SelectedProjects)?.properties ?: return@Observer
        currentSavedStateHandle?.remove<SelectedProjects>(SELECTED_ELMS_PROJECT_ID_KEY)
        // Nothing happens for an empty project list. Only the first project supplies the
        // municipality: a null or -1 municipality falls back to 1001.
        val first = projects.firstOrNull() ?: return@Observer
        municipalityId = first.municipalityId?.takeIf { it != -1L } ?: 1001L
        _event.value = getServiceDestination(
            selectedSubService ?: selectedService, contractId, emptyList(), projects.mapNotNull { it.id }
        )
    }

    /**
     * The key is removed before the emptiness check, so an empty selection is consumed without
     * navigating anywhere. Example: ids [12, 15], where the first property has municipalityID -1,
     * give municipalityId 1001 and a destination built for [12, 15].
     */
    private val propertyIdSelectionObserver = Observer<Any?> { selected ->
        val selection = selected as? SelectedProperties ?: return@Observer
        currentSavedStateHandle?.remove<SelectedProperties>(SELECTED_PROPERTIES_KEY)
        val first = selection.properties.firstOrNull() ?: return@Observer
        val propertyIds = selection.properties.map { it.id }
        // Analytics is sent only when the service type maps to an application type.
        selectedService.type.toApplicationType()?.let { applicationType ->
            workflowAnalytics.selectProperty(
                applicationType, ArrayList(propertyIds), leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS
            )
        }
        // A -1 municipality falls back to 1001.
        municipalityId = first.municipalityID.takeIf { it != -1L } ?: 1001L
        // Stored so that getDestinationAfterValidation can pass the chosen system to the lease
        // registration and property review events.
        propertySystemType = selection.propertySystemType
        val destination = getServiceDestination(
            selectedSubService ?: selectedService, contractId, propertyIds, relatedServices = null
        )
        _event.value = destination
    }

    /**
     * Acts only while the last event is still ShowPropertiesValidationScreen. It replaces that
     * event with the next screen for the same application type and contract, limited to the
     * property ids the validation screen reports as valid.
     */
    private val validationActionObserver = Observer<Any?> { result ->
        val action = result as? PropertiesValidationAction.Continue ?: return@Observer
        currentSavedStateHandle?.remove<Any>("action")
        (_event.value as? ServiceEvent.ShowPropertiesValidationScreen)?.let {
            _event.value = getDestinationAfterValidation(
                it.applicationType, contractId = it.contractId, selectedProperties = action.validPropertiesIds
            )
        }
    }
    /**
     * Unlike the other result observers, this one is attached when the view model is built and
     * stays attached until onCleared. It is null when there is no saved state handle.
     */
    private val validationActionLiveData: MutableLiveData<Any?>? = currentSavedStateHandle?.getLiveData<Any?>("action")?.also {
        it.observeForever(validationActionObserver)
    }

    /**
     * Example: a single-unit selection whose contract flow emits Loading and then Success(true)
     * counts as multi-unit. A contract flow that ends in Success(false) or in any other
     * non-loading result counts as single-unit.
     */
    private suspend fun validateServiceEvent(
        event: ServiceEvent.ValidateService,
        isMultipleUnitSelection: Boolean,
        isMultiUnitContract: Flow<Result<Boolean>>,
        controller: MediatorLiveData<*>,
    ) {
        // The application counts as multi-unit if the user picked multiple units or the contract
        // itself is multi-unit. first() suspends until the contract check has an outcome.
        val isMultiUnit = isMultipleUnitSelection ||
            (isMultiUnitContract.first { it !is Result.Loading } as? Result.Success)?.data == true
        // The handler receives this view model, so it can call back into goToNextScreen or
        // showValidationError. It also receives the contract flow.
        val handler = SubServicesValidationResultHandler(this, event, isMultiUnit, controller, isMultiUnitContract)
        // With collectLatest, a newer pre-validation emission cancels the handling of an older one
        // that is still running.
        flowOF { SubServicesPreValidation(this, event, isMultiUnit).preValidate() }.collectLatest {
            handler.handle(it)
        }
    }

    /**
     * Hands this view model and the event to CollectDotNetValidation; the object it builds is the
     * function's result.
     */
    private suspend fun validateServiceDotNet(
        event: ServiceEvent.ValidateServiceDotNet
    ) = CollectDotNetValidation(this, event)

    /**
     * Hands this view model and the event to CollectBrokerageInitialization; the object it builds
     * is the function's result.
     */
    private suspend fun initBrokerageService(event: ServiceEvent.InitBrokerageService) =
        CollectBrokerageInitialization(this, event)

    /**
     * Records the pre-validation outcome with a null error, then emits the post-validation
     * destination. A null contract id becomes -1 here.
     */
    fun goToNextScreen(event: ServiceEvent.ValidateService, isMultiUnit: Boolean) {
        servicePreValidationAnalytic.sendPreValidationError(
            event.applicationType, event.propertiesIds, event.contractId, null, isMultiUnit
        )
        _event.value = getDestinationAfterValidation(
            event.applicationType,
            contractId = event.contractId ?: -1L,
            selectedProperties = event.propertiesIds
        )
    }

    /**
     * Picks one error screen from the validation response. Each flag is true when its list in the
     * response is non-empty. The order of the checks below decides which error wins when the
     * response has several.
     */
    fun showValidationError(
        response: ApplicationValidationResponse,
        type: ApplicationType,
        contractId: Long,
        selectedProperties: List<Long>,
    ) {
        val hasEmiratesIdError = !response.emiratesIDCheck.isNullOrEmpty()
        val hasNationalityError = !response.userNationality.isNullOrEmpty()
        val hasEscrowError = !response.escrowNotRegistered.isNullOrEmpty()
        val professionDocuments = response.professionDocuments
        val hasProfessionDocumentsError = !professionDocuments.isNullOrEmpty()
        val hasEmployeeBrokerError = !response.employeeBrokerError.isNullOrEmpty()
        val pmaOwnershipChanged = response.pmaOwnershipChanged
        val hasPmaOwnershipChanged = !pmaOwnershipChanged.isNullOrEmpty()
        val subPMAsExist = response.subPMASExist
        val hasSubPMAs = !subPMAsExist.isNullOrEmpty()
        val hasMultiUnitsErrors = !response.multiUnitsValidationErrors.isNullOrEmpty()
        val hasCompanyActivityError = !response.leaseOwnerCompanyActivityAllowedValidator.isNullOrEmpty() ||
            !response.leaseTenantCompanyAllowedValidator.isNullOrEmpty()
        // The error screens need one property id. It is the first selected property, or
        // preSelectedPropertyId when none was selected.
        val propertyId = selectedProperties.firstOrNull() ?: preSelectedPropertyId

        // Multi-unit errors take precedence over every other error kind in the response, so this
        // check must stay ahead of the when block. They open the properties validation screen with
        // the selected properties read from the local store, keyed by the string form of their id.
        if (hasMultiUnitsErrors) {
            // The property lookup runs in a coroutine, so the event is set after this method has
            // already returned.
            viewModelScope.launch {
                _event.value = ServiceEvent.ShowPropertiesValidationScreen(
                    contractId,
                    type,
                    toPropertiesValidations(response.multiUnitsValidationErrors!!, response.validationErrors)
                        .toLocal(propertyRepo.getAllPropertiesByIds(selectedProperties).associateBy { it.id.toString() }, true)
                )
            }
            return
        }

        when {
            // Only the first ownership-changed entry is looked at.
            hasPmaOwnershipChanged -> {
                val error = pmaOwnershipChanged!!.first()
                val validation = error.ownershipValidationError?.ownershipChangedError?.validation
                val crossValidations = validation?.crossValidations
                // This stays null when the validation or its property validations are missing. It
                // becomes true when any property has a VAL092 failure.
                val hasVal092Error = validation?.propertyValidations?.any { entry ->
                    entry.value.any { it.failureCode == PreValidationErrorCode.VAL092.key }
                }
                // A null VAL092 result counts as an error too. Example: a missing validation gives
                // null cross validations and a null VAL092 flag, which opens the generic error
                // screen. Property-level errors alone, with no VAL092 and no cross validations,
                // show the properties validation screen.
                _event.value = if (!crossValidations.isNullOrEmpty() || hasVal092Error != false) {
                    ServiceEvent.OpenValidationErrorScreen(type, response, propertyId, contractId)
                } else {
                    ServiceEvent.ShowPropertiesValidationScreen(contractId, type, error.toLocal())
                }
            }

            hasSubPMAs -> {
                // Only the first existing sub PMA is shown.
                _event.value = ServiceEvent.ShowSubPMAsValidationScreen(subPMAsExist!!.first().toLocale())
            }

            // Broker registration opens only when profession documents are the sole remaining
            // error. For example, profession documents plus an employee broker error fall through
            // to the generic error screen.
            !hasNationalityError && !hasEmiratesIdError && !hasEscrowError && !hasCompanyActivityError &&
                hasProfessionDocumentsError && !hasEmployeeBrokerError -> {
                // Only the document issues of the first profession document entry are passed on.
                _event.value = ServiceEvent.OpenBrokerRegistration(
                    applicationType = type,
                    documentsErrors = professionDocuments?.firstOrNull()?.documentIssues
                )
            }

            else -> {
                _event.value = ServiceEvent.OpenValidationErrorScreen(type, response, propertyId, contractId)
            }
        }
    }

    /**
     * Maps a service type to the next event. The checks run in order and the first match returns.
     * Types that need server validation yield ValidateService or ValidateServiceDotNet; the rest
     * go straight to getDestinationAfterValidation; an unmatched type gives UnknownServiceType.
     * selectedProperties feeds the property-based services, and the first related id serves as the
     * project id.
     */
    fun getServiceDestination(
        service: Service, contractId: Long, selectedProperties: List<Long>, relatedServices: List<Long>?,
    ): ServiceEvent {
        val properties = selectedProperties.copy()
        val relatedServiceId = relatedServices?.copy()?.firstOrNull()
        // Cleared on every call, including calls that end in UnknownServiceType, so a search pick
        // never leaks into a later selection.
        selectedSubService = null
        if (service.type == ServiceType.MUSATAHA_CONTRACT_REGISTRATION) {
            return ServiceEvent.ValidateServiceDotNet(MusatahaRegistration, plotIds = properties)
        }
        if (service.type == ServiceType.ADD_COMPANY) {
            return ServiceEvent.ValidateService(AddCompany)
        }
        if (service.type == ServiceType.UPDATE_COMPANY) {
            return ServiceEvent.ValidateService(UpdateCompany)
        }
        if (service.type == ServiceType.ADD_POA) {
            return ServiceEvent.ValidateService(AddPOA)
        }
        if (service.type == ServiceType.TERMINATE_POA) {
            return ServiceEvent.ValidateService(POATerminate, contractId = contractId)
        }
        if (service.type == ServiceType.DISPUTE_REGISTRATION) {
            return ServiceEvent.ValidateService(DRCRegistration)
        }
        if (service.type == ServiceType.DRC_EXECUTION_STAMP) {
            return ServiceEvent.ValidateService(DRCExecutionStamp)
        }
        if (service.type == ServiceType.ADD_EMPLOYEE) {
            return ServiceEvent.ValidateService(AddEmployee)
        }
        if (service.type == ServiceType.REGISTER_PMA_AGREEMENT) {
            // With a contract, the PMA is validated against that contract. Without one, validation
            // is skipped, and getDestinationAfterValidation returns OpenRegisterPMA to ask for the
            // PMA type.
            return if (contractId != -1L) {
                ServiceEvent.ValidateService(AddPMA, contractId = contractId)
            } else {
                getDestinationAfterValidation(AddPMA)
            }
        }
        if (service.type == ServiceType.PMA_AMENDMENT) {
            // Amendment and renewal skip validation here and go straight to the contract review.
            return getDestinationAfterValidation(PMAAmendment, contractId = contractId)
        }
        if (service.type == ServiceType.PMA_RENEW) {
            return getDestinationAfterValidation(PMARenewal, contractId = contractId)
        }
        if (service.type == ServiceType.PMA_CANCELLATION) {
            // Bank or investment PMA contracts skip validation and open the contract review. Any
            // other PMA contract is validated first.
            return if (getShouldShowContractDetailsPMA()) {
                getDestinationAfterValidation(PMACancellation, contractId = contractId)
            } else {
                ServiceEvent.ValidateService(PMACancellation, contractId = contractId)
            }
        }
        if (service.type == ServiceType.LEASE_REGISTRATION) {
            return ServiceEvent.ValidateService(LeaseRegistration, properties)
        }
        if (service.type == ServiceType.SELL_PROPERTY) {
            return ServiceEvent.ValidateService(SellAndPurchase, properties)
        }
        if (service.type == ServiceType.LEASE_AMENDMENT) {
            return ServiceEvent.ValidateService(LeaseAmendment, properties, contractId)
        }
        if (service.type == ServiceType.LEASE_RENEWAL) {
            return ServiceEvent.ValidateService(LeaseRenewal, properties, contractId)
        }
        if (service.type == ServiceType.LEASE_CANCEL) {
            return ServiceEvent.ValidateService(LeaseCancel, properties, contractId)
        }
        if (service.type == ServiceType.LEASE_CLOSURE) {
            return ServiceEvent.ValidateService(LeaseClosure, properties, contractId)
        }
        if (service.type == ServiceType.LEASE_TERMINATE_BY_COURT) {
            return ServiceEvent.ValidateService(LeaseTerminateByCourt, properties, contractId)
        }
        if (service.type == ServiceType.ISSUE_CERTIFICATE_OWNERSHIP) {
            return ServiceEvent.ValidateService(CertificateOwnership)
        }
        if (service.type == ServiceType.ISSUE_CERTIFICATE_SITE_PLAN_LAND) {
            return ServiceEvent.ValidateService(CertificateSitePlanLand, properties)
        }
        if (service.type == ServiceType.ISSUE_CERTIFICATE_TITLE_DEED_UNIT) {
            return ServiceEvent.ValidateService(CertificateTitleDeedUnit, properties)
        }
        if (service.type == ServiceType.ISSUE_CERTIFICATE_TITLE_DEED_LAND) {
            return ServiceEvent.ValidateService(CertificateTitleDeedLand, properties)
        }
        if (service.type == ServiceType.ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_UNIT) {
            return ServiceEvent.ValidateService(CertificateVerificationUnit, properties)
        }
        if (service.type == ServiceType.ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_LAND) {
            return ServiceEvent.ValidateService(CertificateVerificationLand, properties)
        }
        if (service.type == ServiceType.LONG_LEASE_TO_MUSATAHA) {
            return ServiceEvent.ValidateService(LongLeaseToMusataha, properties)
        }
        if (service.type == ServiceType.WAIVER_MUSATAHA) {
            return ServiceEvent.ValidateService(WaiverMusataha, properties)
        }

        if (service.type == ServiceType.MORTGAGE_REGISTRATION_LAND) {
            return ServiceEvent.ValidateService(MortgageLand, properties)
        }

        if (service.type == ServiceType.MORTGAGE_NATIONAL_HOUSING_LOAN) {
            return ServiceEvent.ValidateService(NationalHousingLoanMortgage, properties)
        }

        if (service.type == ServiceType.MORTGAGE_REGISTRATION_UNIT) {
            return ServiceEvent.ValidateService(MortgageUnit, properties)
        }
        // Release and modification take their application type from the service type. If there is
        // no mapping, the result is UnknownServiceType.
        if (service.type == ServiceType.MORTGAGE_RELEASE || service.type == ServiceType.MORTGAGE_MODIFICATION) {
            return service.type.toApplicationType()?.let {
                ServiceEvent.ValidateService(it, contractId = contractId)
            } ?: ServiceEvent.UnknownServiceType
        }
        if (service.type == ServiceType.RENT_PAYMENT) {
            return ServiceEvent.ValidateService(RentPayment, properties)
        }

        // certificates
        if (service.type == ServiceType.ISSUE_CERTIFICATE_VALUATION_LAND || service.type == ServiceType.ISSUE_CERTIFICATE_VALUATION_UNIT) {
            // Valuation certificates validate through the DotNet path with the selected properties
            // as plot ids.
            return service.type.toApplicationType()?.let {
                ServiceEvent.ValidateServiceDotNet(it, plotIds = properties)
            } ?: ServiceEvent.UnknownServiceType
        }

        // brokerage
        if (service.type in arrayOf(
                ServiceType.LICENSE_BROKER_COMPANY,
                ServiceType.LICENSE_PRIMARY_DEVELOPER,
                ServiceType.LICENSE_SECONDARY_DEVELOPER,
                ServiceType.LICENSE_EVALUATOR_COMPANY,
                ServiceType.LICENSE_EVALUATOR_EMPLOYEE,
                ServiceType.LICENSE_AUCTIONEER_COMPANY,
                ServiceType.LICENSE_AUCTIONEER_EMPLOYEE,
                ServiceType.ESCROW_TRUSTEE_ACCOUNT,
                ServiceType.LICENSE_BROKER_INDIVIDUAL,
                ServiceType.LICENSE_BROKER_EMPLOYEE,
                ServiceType.PROJECT_LAUNCH_PERMIT_ISSUANCE,
                ServiceType.LOCAL_EXHIBITION_PERMIT_ISSUANCE,
                ServiceType.INTERNATIONAL_EXHIBITION_PERMIT_ISSUANCE,
                ServiceType.LICENSE_SURVEYOR_COMPANY,
                ServiceType.LICENSE_SURVEYOR_EMPLOYEE
            )
        ) {
            // Brokerage and permit types pass the first related id as the project id. It is null
            // when relatedServices is null or empty.
            return service.type.toApplicationType()?.let {
                ServiceEvent.ValidateServiceDotNet(it, projectID = relatedServiceId)
            } ?: ServiceEvent.UnknownServiceType
        }

        if (service.type in arrayOf(
                ServiceType.OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE,
                ServiceType.OFF_PLAN_SALE_MARKETING_PERMIT_ISSUANCE,
            )
        ) {
            // Both an application type and a project id are needed. If either is missing, the
            // result is UnknownServiceType.
            return service.type.toApplicationType()
                ?.let { type ->
                    relatedServiceId
                        ?.let {
                            ServiceEvent.OpenOffPlanRegistration(
                                projectId = it,
                                applicationType = type
                            )
                        }
                } ?: ServiceEvent.UnknownServiceType
        }

        return ServiceEvent.UnknownServiceType
    }

    /**
     * Maps a validated application type to the screen that starts it. Missing ids default to -1,
     * and only the first property and the first project are used. For any type not matched, the
     * result is the property details review.
     */
    fun getDestinationAfterValidation(
        type: ApplicationType,
        contractId: Long = -1L,
        selectedProperties: List<Long> = emptyList(),
        selectedElmsProjects: List<Long> = emptyList(),
    ): ServiceEvent {
        val propertyId = selectedProperties.firstOrNull() ?: -1L
        val projectId = selectedElmsProjects.firstOrNull() ?: -1L
        // These certificate types record a submit analytics event and then go straight to payment.
        return if (type == CertificateOwnership || type == CertificateSitePlanLand || type == CertificateSitePlanUnit || type == CertificateVerificationUnit || type == CertificateVerificationLand) {
            workflowAnalytics.submitCertificate(propertyId, type)
            ServiceEvent.OpenPaymentSummary(type, propertyId)
        } else if (type == CertificateTitleDeedLand || type == CertificateTitleDeedUnit) {
            workflowAnalytics.submitCertificate(propertyId, type)
            ServiceEvent.OpenInitCertificate(type, propertyId)
        } else if (type == LeaseRegistration) {
            // Uses the municipalityId and propertySystemType that the property selection observer
            // stored.
            ServiceEvent.OpenLeaseRegistrationService(
                leaseUnitSelectionType = leaseUnitSelectionType,
                propertiesIds = selectedProperties,
                municipalityId = municipalityId,
                propertySystemType = propertySystemType,
                applicationType = type,
            )
        } else if (type == LeaseAmendment) {
            ServiceEvent.OpenLeaseAmendmentService(
                leaseUnitSelectionType, contractId
            )
        } else if (type == LeaseRenewal) {
            ServiceEvent.OpenLeaseRenewalService(
                leaseUnitSelectionType, contractId
            )
        } else if (type == AddPMA) {
            // With no contract this asks for the PMA type, and the mediator attaches the PMA type
            // observer for that event. With a contract it reviews that contract as a sub PMA.
            if (contractId == -1L) {
                ServiceEvent.OpenRegisterPMA
            } else {
                ServiceEvent.OpenContractReviewScreen(
                    contractId = contractId, applicationType = AddSubPMA
                )
            }
        } else if (type == AddPOA) {
            ServiceEvent.OpenAddPOAService
        } else if (type == AddCompany) {
            ServiceEvent.OpenAddCompanyService
        } else if (type == UpdateCompany) {
            ServiceEvent.OpenUpdateCompanyService
        } else if (type == AddEmployee) {
            ServiceEvent.OpenAddEmployeeService
        } else if (type == DRCRegistration) {
            ServiceEvent.OpenDRCRegistrationService
        } else if (type == DRCExecutionStamp) {
            ServiceEvent.OpenDRCExecutionStamp
        } else if (type == MortgageUnit || type == MortgageLand || type == NationalHousingLoanMortgage) {
            ServiceEvent.StartMortgageService(
                type, propertyID = propertyId
            )
        } else if (type == MortgageRelease) {
            ServiceEvent.StartMortgageReleaseService(
                type, contractId = contractId
            )
        } else if (type in arrayOf(
                BrokerCompanyRegistration,
                PrimaryDeveloperRegistration,
                BrokerEmployeeRegistration,
                AuctioneerCompanyRegistration,
                BrokerIndividualRegistration,
                AuctioneerEmployeeRegistration,
                EvaluatorCompanyRegistration,
                EvaluatorEmployeeRegistration
            )
        ) {
            // This event comes back through the mediator, which launches initBrokerageService.
            ServiceEvent.InitBrokerageService(applicationType = type)
        } else if (type == EscrowAccountTrusteeRegistration || type == SecondaryDeveloperRegistration) {
            ServiceEvent.OpenBrokerRegistration(applicationType = type)
        } else if (type == LeaseClosure || type == LeaseCancel || type == LeaseTerminateByCourt || type == POATerminate) {
            ServiceEvent.OpenApplicationReviewScreen(
                contractId, type
            )
        } else if (type == PMACancellation) {
            // Uses the same bank or investment check as getServiceDestination, so validation and
            // review agree on the contract kind.
            if (getShouldShowContractDetailsPMA()) {
                ServiceEvent.OpenContractReviewScreen(contractId = contractId, applicationType = type)
            } else {
                ServiceEvent.OpenApplicationReviewScreen(contractId = contractId, applicationType = type)
            }
        } else if (type == PMARenewal || type == PMAAmendment) {
            ServiceEvent.OpenContractReviewScreen(
                contractId = contractId,
                applicationType = type
            )
        } else if (type in arrayOf(
                RealStateProjectLaunch,
                RealStateLocalExhibition,
                RealStateForeignExhibition
            )
        ) {
            // projectId is -1 unless the caller passed selectedElmsProjects.
            ServiceEvent.OpenPermitsRegistration(projectId, type)
        } else if (type == CertificateValuationLand || type == CertificateValuationUnit) {
            ServiceEvent.StartValuationCertificateService(type, propertyID = propertyId)
        } else if (type == MusatahaRegistration) {
            ServiceEvent.StartMusatahaRegistrationService(propertyId)
        } else if (type == MortgageModification) {
            ServiceEvent.StartMortgageModificationService(
                type, contractId = contractId
            )
        } else {
            // The mediator attaches the review observer for this event. A returned review result
            // then starts the sell, waiver, long lease to musataha or rent payment service.
            ServiceEvent.OpenPropertyDetailsReview(propertyId, municipalityId, propertySystemType, type)
        }
    }

    /**
     * selectService uses these sets to decide which selection screen a leaf service needs first: a
     * contract list, a property list or an ELMS project list.
     */
    private val mortgageServices = arrayOf(ServiceType.MORTGAGE_RELEASE, ServiceType.MORTGAGE_MODIFICATION)

    private val pmaContractServices =
        arrayOf(ServiceType.PMA_CANCELLATION, ServiceType.PMA_AMENDMENT, ServiceType.PMA_RENEW)

    private val leaseContractServices = arrayOf(
        ServiceType.LEASE_RENEWAL,
        ServiceType.LEASE_AMENDMENT,
        ServiceType.LEASE_CANCEL,
        ServiceType.LEASE_CLOSURE,
        ServiceType.LEASE_TERMINATE_BY_COURT
    )

    private val propertyServices = arrayOf(
        ServiceType.LEASE_REGISTRATION,
        ServiceType.SELL_PROPERTY,
        ServiceType.ISSUE_CERTIFICATE_VALUATION_LAND,
        ServiceType.ISSUE_CERTIFICATE_VALUATION_UNIT,
        ServiceType.ISSUE_CERTIFICATE_SITE_PLAN_LAND,
        ServiceType.ISSUE_CERTIFICATE_TITLE_DEED_UNIT,
        ServiceType.ISSUE_CERTIFICATE_TITLE_DEED_LAND,
        ServiceType.ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_LAND,
        ServiceType.ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_UNIT,
        ServiceType.ISSUE_VALUATION_CERTIFICATE,
        ServiceType.LONG_LEASE_TO_MUSATAHA,
        ServiceType.WAIVER_MUSATAHA,
        ServiceType.MORTGAGE_REGISTRATION_UNIT,
        ServiceType.MORTGAGE_REGISTRATION_LAND,
        ServiceType.RENT_PAYMENT,
        ServiceType.MORTGAGE_NATIONAL_HOUSING_LOAN,
        ServiceType.MUSATAHA_CONTRACT_REGISTRATION
    )

    private val elmsProjectServices = arrayOf(
        ServiceType.OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE,
        ServiceType.OFF_PLAN_SALE_MARKETING_PERMIT_ISSUANCE,
        ServiceType.PROJECT_LAUNCH_PERMIT_ISSUANCE,
        ServiceType.LOCAL_EXHIBITION_PERMIT_ISSUANCE,
        ServiceType.INTERNATIONAL_EXHIBITION_PERMIT_ISSUANCE,
    )

    // Property system to list properties from; services missing here use ELMS
    private val servicesPropertySystemTypeMap = mapOf(
        ServiceType.LEASE_REGISTRATION to PropertySystemType.TAWTHEEQ,
        ServiceType.LONG_LEASE_TO_MUSATAHA to PropertySystemType.ELMS,
        ServiceType.WAIVER_MUSATAHA to PropertySystemType.ELMS,
        ServiceType.MORTGAGE_NATIONAL_HOUSING_LOAN to PropertySystemType.ELMS,
    )

    /**
     * The leaseUnitSelectionType just set is passed on, so it decides between single and multiple
     * property selection.
     */
    private val selectLeaseUnitTypeObserver = Observer<Any?> {
        it?.let {
            // Clearing to null re-triggers this observer, which ignores null. The lease type
            // screen stores a LeaseUnitType.
            selectLeaseUnitTypeLiveData?.value = null
            leaseUnitSelectionType = it as LeaseUnitType
            openPropertySelection(selectedService.type, leaseUnitSelectionType)
        }
    }

    /**
     * Attaches the property result observer, then opens the property list. Example:
     * LEASE_REGISTRATION with MULTIPLE_UNITS opens multi selection on TAWTHEEQ, filtered to vacant
     * properties. Every other type opens with no filter.
     */
    fun openPropertySelection(type: ServiceType, leaseUnitSelectionType: LeaseUnitType) {
        propertyIdSelectionLiveData =
            currentSavedStateHandle?.getLiveData<Any?>(SELECTED_PROPERTIES_KEY)?.also {
                it.observeForever(propertyIdSelectionObserver)
            }

        val propertySystemType = servicesPropertySystemTypeMap[type] ?: PropertySystemType.ELMS

        val selectionMode = when (leaseUnitSelectionType) {
            LeaseUnitType.SINGLE_UNIT -> PropertyListOpenMode.PROPERTY_SELECTION_SINGLE
            LeaseUnitType.MULTIPLE_UNITS -> PropertyListOpenMode.PROPERTY_SELECTION_MULTI
        }

        // Only lease registration preselects a filter; a null leaves the list unfiltered.
        val filterData = when (type) {
            ServiceType.LEASE_REGISTRATION -> listOf(
                FilterPreSelection(FilterConstants.Key.RENT_STATUS, FilterConstants.Value.VACANT),
            )
            else -> null
        }

        _event.value = ServiceEvent.OpenPropertyListSelectionScreen(
            selectionMode, type, propertySystemType, filterData
        )
    }

    private val pmaTypeSelectionObserver = Observer<Any?> {
        it?.let {
            // Only a PMA type selection proceeds, and it is removed once consumed. A SUB selection
            // first asks for the main PMA contract; any other opens the new PMA's review.
            val selection = it as? PMATypeSelectionData ?: return@Observer
            currentSavedStateHandle?.remove<Any>(PMA_TYPE_KEY)
            if (selection.mainSub == PMAMainSubType.SUB) {
                startSelection(ContractSystemType.SUB_PMA)
            } else {
                // The chosen PMA type key goes with the review. -1 marks a contract that does not
                // exist yet.
                _event.value = ServiceEvent.OpenContractReviewScreen(
                    contractId = -1L, applicationType = AddPMA, selection.type?.key
                )
            }
        }
    }

    private val contractIdSelectionObserver = Observer<Any?> { contract ->
        val selectedContract = contract as? Contract ?: return@Observer
        currentSavedStateHandle?.remove<Contract>(CONTRACT_ID_KEY)
        // contractId is set before the analytics call and getServiceDestination, since both read
        // it. A contract always yields exactly one property id.
        contractId = selectedContract.id
        selectedService.type.toApplicationType()?.let { applicationType ->
            workflowAnalytics.selectContract(contractId, applicationType)
        }
        val destination = getServiceDestination(
            selectedSubService ?: selectedService, contractId, listOf(selectedContract.propertyID), null
        )
        _event.value = destination
        // Reset after the event is emitted, so selectService treats the next contract service as
        // having no contract and opens the contract list again.
        contractId = -1
    }

    /**
     * True when the selected contract's type contains the BANK or INVESTMENT key, either as
     * written or in lower case. Each alternative is wrapped in .* and searched with
     * containsMatchIn, so this amounts to a substring check. No selected contract or no contract
     * type gives false.
     */
    private fun getShouldShowContractDetailsPMA(): Boolean {
        val contract = contractSelectionLiveData?.value as Contract?
        contract?.contractType?.let {

            val pmaTypesRegExp =
                arrayOf(
                    PMAType.BANK.key,
                    PMAType.INVESTMENT.key,
                    PMAType.BANK.key.lowercase(),
                    PMAType.INVESTMENT.key.lowercase()
                )
                    .joinToString("|") { type -> ".*$type.*" }

            return Regex(pmaTypesRegExp).containsMatchIn(it)
        } ?: return false
    }

    /**
     * Observers attached with observeForever are not bound to a lifecycle, so each has to be
     * removed here, or the saved state LiveData keeps this view model referenced.
     */
    override fun onCleared() {
        propertyIdSelectionLiveData?.removeObserver(propertyIdSelectionObserver)
        propertyDetailsReviewLiveData?.removeObserver(propertyDetailsReviewObserver)
        contractSelectionLiveData?.removeObserver(contractIdSelectionObserver)
        searchSelectedServiceLieData?.removeObserver(searchSelectedServiceObserver)
        selectLeaseUnitTypeLiveData?.removeObserver(selectLeaseUnitTypeObserver)
        validationActionLiveData?.removeObserver(validationActionObserver)
        pmaTypeSelectionLiveData?.removeObserver(pmaTypeSelectionObserver)
        projectIdSelectionLiveData?.removeObserver(projectIdSelectionObserver)
    }

    /**
     * For a mobile-enabled leaf service, the branches below run in order. A contract service with
     * no contract opens the contract list. Lease registration with no preselected property asks
     * for the lease type. Property and ELMS project services open their lists. Otherwise
     * getServiceDestination is called with the preselected property, plus the preselected project
     * for project services only. A service with sub services shows them. Anything else is reported
     * as not enabled for mobile.
     */
    fun selectService(service: Service) {
        selectedService = service
        val mainServiceType = (service.type)
        val subService = service.subService

        if (service.isMobileEnabled && subService.isNullOrEmpty()) {
            // Each service starts from a single unit; only the lease type screen sets multiple.
            leaseUnitSelectionType = LeaseUnitType.SINGLE_UNIT
            when {
                // Example: LEASE_CANCEL with contractId -1 opens the lease contract list. With a
                // contract id already given, it falls through to getServiceDestination.
                contractId == -1L && mainServiceType in leaseContractServices -> startSelection(ContractSystemType.LEASE)

                contractId == -1L && mainServiceType in pmaContractServices -> startSelection(
                    ContractSystemType.PMA
                )

                contractId == -1L && mainServiceType in mortgageServices -> startSelection(
                    ContractSystemType.MORTGAGE
                )

                contractId == -1L && mainServiceType == ServiceType.TERMINATE_POA -> startSelection(
                    ContractSystemType.POA
                )

                preSelectedPropertyId == -1L && mainServiceType == ServiceType.LEASE_REGISTRATION -> _event.value =
                    ServiceEvent.OpenSelectLeaseType(mainServiceType)

                preSelectedPropertyId == -1L && mainServiceType in propertyServices ->
                    openPropertySelection(mainServiceType, leaseUnitSelectionType)

                preSelectedElmsProjectId == -1L && mainServiceType in elmsProjectServices -> {
                    // A project service with no application type mapping emits nothing.
                    mainServiceType.toApplicationType()?.let { type ->
                        projectIdSelectionLiveData = currentSavedStateHandle?.getLiveData<Any?>(SELECTED_ELMS_PROJECT_ID_KEY)
                            ?.also {
                                it.observeForever(projectIdSelectionObserver)
                            }

                        _event.value = ServiceEvent.OpenElmsProjectListSelectionScreen(
                            applicationType = type
                        )
                    }
                }

                else -> _event.value =
                    getServiceDestination(
                        service, contractId, listOf(preSelectedPropertyId),
                        listOf(preSelectedElmsProjectId).takeIf { mainServiceType in elmsProjectServices }
                    )
            }
            // Sent only for a mobile-enabled leaf service, whichever branch ran.
            analytics.serviceSelected(mainServiceType)
        } else {
            // A service with sub services shows them even when it is not mobile enabled itself.
            if (!subService.isNullOrEmpty()) {
                _subServiceData.value = subService
                analytics.serviceGroupSelected(mainServiceType)
            } else {
                _event.value = ServiceEvent.ShowServiceNotEnabledForMobile
            }
        }
    }

    /**
     * Attaches the contract result observer and opens the contract list, filtered by a status
     * chosen from selectedService rather than from type. Example: LEASE_CLOSURE lists expired
     * contracts, and LEASE_RENEWAL lists active and expired ones. The mortgage services and
     * SUB_PMA get no status filter.
     */
    fun startSelection(type: ContractSystemType) {
        contractSelectionLiveData = currentSavedStateHandle?.getLiveData<Any?>(CONTRACT_ID_KEY)
            ?.also { it.observeForever(contractIdSelectionObserver) }

        val contractStatusValue = when (selectedService.type) {
            ServiceType.LEASE_CANCEL, ServiceType.LEASE_AMENDMENT -> ContractStatus.ACTIVE.key
            ServiceType.LEASE_RENEWAL, ServiceType.LEASE_TERMINATE_BY_COURT -> ContractStatus.ACTIVE_AND_EXPIRED.key
            ServiceType.LEASE_CLOSURE -> ContractStatus.EXPIRED.key
            ServiceType.PMA_AMENDMENT, ServiceType.REGISTER_PMA_AGREEMENT -> ContractStatus.ACTIVE.key
            ServiceType.PMA_RENEW, ServiceType.PMA_CANCELLATION -> ContractStatus.ACTIVE_AND_EXPIRED.key
            ServiceType.TERMINATE_POA -> ContractStatus.ACTIVE.key
            else -> null
        }

        // A null map is passed when no status applies.
        val filterData = FilterData(
            contractStatusValue?.let {
                hashMapOf(
                    FilterConstants.Key.CONTRACT_STATUS to it
                )
            }
        )
        _event.value = ServiceEvent.OpenContractListScreen(filterData, selectedService.type, type)
    }

    /**
     * Keys under which the selection and review screens return their results in the saved state
     * handle. Each observer above reads and clears its own key.
     */
    companion object {
        const val SELECTED_PROPERTY_ID_KEY = "result"
        const val SELECT_LEASE_TYPE_KEY = "SELECT_LEASE_TYPE_KEY"
        const val SELECTED_PROPERTIES_KEY = "selected_properties"
        const val SELECTED_ELMS_PROJECT_ID_KEY = "selected_elms_projects"
        const val CONTRACT_ID_KEY = "contract"
        const val PMA_TYPE_KEY = "PMATypeSelection"
    }
}
