/*
 * Drives the contract list screen: it keeps one filter list per contract system type, turns
 * applied filters into search requests and exposes the results as `contracts`. Each request is
 * wrapped in ContractsFilterData and emitted into applyContractsFilterFlow, where flatMapLatest
 * passes it to ContractsFilterFlatMapper along with this view model. Lookups for municipalities,
 * districts, contract classifications, communities, project names and mortgage types are written
 * into mutable fields as they succeed. initFilters reads those fields to build the option lists,
 * so lists built before the lookups arrive have empty options. Searches start from the main filter
 * flow and from a contract id placed in the saved-state handle under PARAM_SEARCH_ID.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.commons.analytic.manager.contract.ContractsAnalytics
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.model.Contract
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.core.local.entity.ContractClassification
import ae.mitevel.dari.core.local.entity.FilterData
import ae.mitevel.dari.core.local.entity.contract.ContractPaymentStatus
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.local.entity.filter.DateFilterItem
import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterInputType
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem
import ae.mitevel.dari.core.local.entity.filter.deepCopy
import ae.mitevel.dari.core.local.entity.filter.override
import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.local.entity.lookup.ProjectName
import ae.mitevel.dari.core.local.entity.pma.PMAMainSubType
import ae.mitevel.dari.core.local.entity.property.filter.AllocationType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.contract.list.ContractRepo
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.utils.SharedFlowAsMutable
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.onSuccess
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut
import ae.mitevel.dari.features.application.addpma.filters.getPOAContractsFilters
import ae.mitevel.dari.features.application.addpma.filters.getSubPMAFilters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Several constructor parameters are used only once: `selectedSystemType` seeds
 * _contractSystemType and the POA check in init, `data` only feeds preSelectedContractStatus,
 * `handle` only supplies the PARAM_SEARCH_ID live data, and `openMode` only sets isSelectionMode.
 */
class ContractsViewModel(
    val repo: ContractRepo,
    val lookUpsRepo: LookUpsRepo,
    mainFilterApplyFlow: Flow<List<FilterItem>>,
    handle: SavedStateHandle?,
    val resourcesLoader: ResourcesLoader,
    val prevSavedStateHandle: SavedStateHandle?,
    openMode: ContractListOpenMode,
    selectedSystemType: ContractSystemType,
    val userRepo: UserRepo,
    data: FilterData? = null,
    val contractsAnalytics: ContractsAnalytics,
    val serviceType: ServiceType?,
    val poaSearchType: String? = null,
    val poaPartyTypeId: String? = null,
) : ViewModel() {
    /**
     * True only when the screen was opened as CONTRACT_SELECTION; every other ContractListOpenMode
     * gives false.
     */
    val isSelectionMode = openMode == ContractListOpenMode.CONTRACT_SELECTION
    var selectedContract: Contract? = null
    /**
     * Filter screen state. It is set to LoadingFilters in init and again each time a contract id
     * from the saved-state handle starts a new search.
     */
    val state = MutableLiveData<FiltersEffect>()
    /**
     * The contract number observer below posts null here when it consumes a true
     * ContractTransactionsFragment flag.
     */
    val specifyParamsToSearchContract = MutableLiveData<Boolean>()
    val isLogin = userRepo.isLoginLiveData()
    /**
     * Starts at the constructor's system type. selectedContractSystemType and the `filters` getter
     * read it on every access, so a new value here changes which stored filter list is current.
     */
    val _contractSystemType = MutableLiveData(selectedSystemType)
    val contractSystemType: LiveData<ContractSystemType> = _contractSystemType

    /**
     * Holds one filter list per system type and is sized for every ContractSystemType entry. It
     * stays empty until initFilters runs, except for POA, which the init block fills first with
     * filters built without location data.
     */
    val filtersBySystemType = HashMap<ContractSystemType, List<FilterItem>>(ContractSystemType.entries.size)
    /**
     * Six choices for the system-type selector. SUB_PMA receives filters in initFilters but has no
     * option here. A missing string resource gives an empty label.
     */
    val mainFilters = MutableLiveData(
        listOf(
            FilterOptionItem(ContractSystemType.LEASE, resourcesLoader.getStringOrDefault(R.string.lease, "")),
            FilterOptionItem(ContractSystemType.PMA, resourcesLoader.getStringOrDefault(R.string.property_pma, "")),
            FilterOptionItem(
                ContractSystemType.OFF_PLAN,
                resourcesLoader.getStringOrDefault(R.string.property_off_plan, "")
            ),
            FilterOptionItem(
                ContractSystemType.MUSATAHA,
                resourcesLoader.getStringOrDefault(R.string.property_musataha, "")
            ),
            FilterOptionItem(
                ContractSystemType.MORTGAGE,
                resourcesLoader.getStringOrDefault(R.string.property_mortgage, "")
            ),
            FilterOptionItem(ContractSystemType.POA, resourcesLoader.getStringOrDefault(R.string.property_poa, "")),
        )
    )
    val isAr: Boolean = resourcesLoader.isAr
    /**
     * Looked up on every read, so it follows the current system type: it returns that type's
     * stored list, or an empty list when none has been built yet, for example LEASE before
     * initFilters runs.
     */
    val filters: List<FilterItem> get() = filtersBySystemType[selectedContractSystemType] ?: emptyList()
    /**
     * Falls back to LEASE if the live data holds null.
     */
    val selectedContractSystemType: ContractSystemType
        get() = _contractSystemType.value ?: ContractSystemType.LEASE
    val event: LiveData<ContractsEvent> get() = _event
    /**
     * Declared after `event`; this works because `event` is a getter and is only read after
     * construction.
     */
    val _event = SingleLiveData<ContractsEvent>()
    /**
     * The status key the screen was opened with, or null when no FilterData or no CONTRACT_STATUS
     * entry was passed. It decides default selections in the status option lists and is copied
     * into every ContractsFilterData.
     */
    val preSelectedContractStatus = data?.selectedFilters?.get(FilterConstants.Key.CONTRACT_STATUS)
    val leaseFiltersToCheckNull = listOf(
        FilterConstants.Key.CONTRACT_NUMBER, FilterConstants.Key.BUILDING_NUMBER,
        FilterConstants.Key.BUILDING_REGISTRATION_NUMBER, FilterConstants.Key.PLOT_NUMBER,
        FilterConstants.Key.FLOOR_NUMBER, FilterConstants.Key.UNIT_NUMBER,
        FilterConstants.Key.UNIT_REGISTRATION_NUMBER, FilterConstants.Key.PREMISE_ID
    )
    /**
     * Carries every search request. `contracts` collects it through flatMapLatest, so only the
     * latest request's search keeps running.
     */
    val applyContractsFilterFlow: SharedFlowAsMutable<ContractsFilterData> = CustomMutableSharedFlow()
    /**
     * Each call launches a new coroutine to emit, so the caller returns before the request reaches
     * the flow.
     */
    val onApplyContractsFilter: (ContractsFilterData) -> Unit = {
        viewModelScope.launch { applyContractsFilterFlow.emit(it) }
    }

    // Nationalities are never loaded for the contract filters.
    val nationalities: List<Nothing> = emptyList()
    /**
     * `flatMapLatest` cancels the running search when new filter data is emitted. The view-model
     * fields ContractsFilterFlatMapper reads are read at each emission, not when `contracts` is
     * declared.
     */
    val contracts = applyContractsFilterFlow.flatMapLatest { data ->
        flow { ContractsFilterFlatMapper(this@ContractsViewModel)(this, data) }
    }.statInWithIntValueAndTimeOut(viewModelScope)
    /**
     * Combines six lookup flows. Each successful result is stored in its matching field as a side
     * effect, and the results are joined pairwise with `and`. Nothing is fetched or stored until
     * the flow is collected. The project-name flag is fixed at construction from the initial
     * system type: true for MORTGAGE or OFF_PLAN and false for LEASE, even if the type changes
     * later.
     */
    val lookUpsFlow = lookUpsRepo.getMunicipalitiesLookUps().onSuccess { municipalities = it }
        .combine(lookUpsRepo.getDistrictsLookUps().onSuccess { districts = it }) { a, b -> a and b }
        .combine(lookUpsRepo.getContractClassificationLookupFlow().onSuccess { contractClassifications = it }) { a, b -> a and b }
        .combine(lookUpsRepo.getCommunitiesLookUps().onSuccess { communities = it }) { a, b -> a and b }
        .combine(
            lookUpsRepo.getProjectNamesLookUps(
                selectedContractSystemType in listOf(
                    ContractSystemType.MORTGAGE,
                    ContractSystemType.OFF_PLAN
                )
            ).onSuccess { projectNames = it }
        ) { a, b -> a and b }
        .combine(lookUpsRepo.getMortgageTypes(null).onSuccess { mortgageTypes = it }) { a, b -> a and b }

    /**
     * Defaults that lookUpsFlow overwrites on success. These initializers run before the init
     * block, so values stored once the init block's coroutines run are not reset here.
     */
    var municipalities = emptyList<Municipality>()
    var districts = emptyList<District>()
    var contractClassifications = emptyList<ContractClassification>()
    var communities = emptyList<Community>()
    var projectNames = emptyList<ProjectName>()
    /**
     * Unlike the other lookups this is nullable; null means no mortgage types have been stored.
     */
    var mortgageTypes: List<Any>? = null
    var isDeveloper = false
    /**
     * Null until the user is loaded. While it is null, isCompanyOrHasNoInfo is false, so lease and
     * PMA inputs built then are not mandatory.
     */
    var user: User? = null
    /**
     * Lease contract-type options keyed by LeaseRegistration.ContractType keys. The same list
     * instance is put into the LEASE filters on every initFilters call.
     */
    val contractTypes = arrayListOf(
        FilterOptionItem(
            LeaseRegistration.ContractType.RESIDENTIAL.key,
            resourcesLoader.getStringOrDefault(R.string.property_residential, "")
        ),
        FilterOptionItem(
            LeaseRegistration.ContractType.COMMERCIAL.key,
            resourcesLoader.getStringOrDefault(R.string.property_commercial, "")
        ),
        FilterOptionItem(
            LeaseRegistration.ContractType.INDUSTRIAL.key,
            resourcesLoader.getStringOrDefault(R.string.property_industrial, "")
        ),
        FilterOptionItem(
            LeaseRegistration.ContractType.GOVERNMENT.key,
            resourcesLoader.getStringOrDefault(R.string.government, "")
        ),
        FilterOptionItem(
            LeaseRegistration.ContractType.DIPLOMAT.key,
            resourcesLoader.getStringOrDefault(R.string.diplomat, "")
        ),
        FilterOptionItem(
            LeaseRegistration.ContractType.PUBLIC_BENEFIT_ASSOCIATION.key,
            resourcesLoader.getStringOrDefault(R.string.public_benefit_association, "")
        ),
    )

    /**
     * Main and sub options for the PMA classification filter, keyed by PMAMainSubType keys.
     */
    val mainClassificationTypes = arrayListOf(
        FilterOptionItem(PMAMainSubType.MAIN.key, resourcesLoader.getStringOrDefault(R.string.main, "")),
        FilterOptionItem(PMAMainSubType.SUB.key, resourcesLoader.getStringOrDefault(R.string.sub, ""))
    )

    /**
     * Kept alongside the other filter lists; no code here reads or writes it after this default.
     */
    var searchContractNumberFilters: List<FilterItem> = emptyList()
    /**
     * The last contract id received through PARAM_SEARCH_ID; it stays null until the observer
     * takes its search branch.
     */
    var contractSearchID: String? = null
    /**
     * Must be created before the next property, which registers it; if it were declared later it
     * would still be null at registration.
     */
    private val contractNumberObserver = createContractNumberObserver()
    /**
     * Registers with observeForever, which needs no lifecycle owner and is undone in onCleared. If
     * the handle already holds an id, LiveData delivers it right away, during construction and
     * before the init block, when `filters` is still empty. Stays null when no handle was passed.
     */
    private val searchContractNumberLiveData = handle?.getLiveData<String>(PARAM_SEARCH_ID).apply {
        this?.observeForever(contractNumberObserver)
    }

    init {
        // Loading is shown until the filters are built.
        state.value = FiltersEffect.LoadingFilters
        contractsAnalytics.openContractList(selectedContractSystemType)

        // Each filter list from the main filter flow becomes a search request through
        // refreshResults. The collection lasts as long as viewModelScope.
        mainFilterApplyFlow.onEach {
            refreshResults(it)
        }.launchIn(viewModelScope)

        // POA filters are built at once with empty LocationsLookUps so the POA screen has a list
        // before the lookups load. initFilters later replaces it with a list built from the loaded
        // municipalities, districts and communities.
        if (selectedSystemType == ContractSystemType.POA) {
            val filters = getPOAContractsFilters(
                resourcesLoader, LocationsLookUps(), nationalities, serviceType
            )
            filtersBySystemType[selectedSystemType] = filters
        }

        viewModelScope.launch {
            // `user` stays null until `getUserFromLocal` returns. Searches and filter builds that run
            // before then see null. The first search runs once the user is known.
            loadUserAndRefresh()
        }

        // Runs in its own coroutine, so lookup collection does not wait for the user load above.
        viewModelScope.launch {
            collectLookUps()
        }

    }

    /**
     * Builds a new list on each call, so LEASE and PMA each own their status options. UNKNOWN and
     * ACTIVE_AND_EXPIRED are left out. With no preselected status every option is selected by
     * default; with one, only the option whose key matches it, so a preselected `x` marks only the
     * status keyed `x`.
     */
    fun getContractStatusItems(): ArrayList<FilterOptionItem> {
        return arrayListOf<FilterOptionItem>()
            .apply {
                addAll(
                    ContractStatus.entries.filterNot {
                        it in listOf(ContractStatus.ACTIVE_AND_EXPIRED, ContractStatus.UNKNOWN)
                    }
                        .map { contractStatus ->
                            val label = resourcesLoader.getStringOrDefault(contractStatus.key, contractStatus.key)
                            // `or` is the non-short-circuit Boolean operator, so both sides are
                            // evaluated; neither has a side effect.
                            val isDefaultSelected =
                                preSelectedContractStatus.isNullOrEmpty() or (preSelectedContractStatus == contractStatus.key)
                            FilterOptionItem(
                                contractStatus.key,
                                label,
                                false,
                                isDefaultSelected,
                            )
                        }
                )
            }
    }

    /**
     * Wraps the given filters with the current system type, the preselected status and the service
     * type into one request. The analytics call logs `this.filters`, the stored list of the
     * current type, not the argument, so the two differ when a caller passes a different list.
     */
    fun refreshResults(filters: List<FilterItem>) {
        onApplyContractsFilter(
            ContractsFilterData(
                filters,
                selectedContractSystemType,
                preSelectedContractStatus,
                serviceType
            )
        )
        contractsAnalytics.filterContracts(this.filters, selectedContractSystemType)
    }

    /**
     * If the previous handle holds a Boolean under ContractTransactionsFragment, the id is not
     * searched: true is reset to false and specifyParamsToSearchContract receives null, while
     * false does nothing. The elvis branch runs only when the key is missing or holds a
     * non-Boolean, because `run` on a Boolean returns Unit, which is not null. With no previous
     * handle, every id is searched.
     */
    private fun createContractNumberObserver() = Observer<String> {
        (prevSavedStateHandle?.get<Any>("ContractTransactionsFragment") as? Boolean)?.run {
            if (this) {
                prevSavedStateHandle?.set("ContractTransactionsFragment", false)
                specifyParamsToSearchContract.postValue(null)
            }
        } ?: run {
            // Marks loading, stores the id, passes it to `override` for the CONTRACT_NUMBER key of
            // the current list and searches with that list. The id is also saved in the previous
            // handle as mainSearch. The flag is set to false, so later ids on this handle take the
            // first branch and are not searched while the key stays.
            state.value = FiltersEffect.LoadingFilters
            prevSavedStateHandle?.set("ContractTransactionsFragment", false)
            contractSearchID = it
            filters.override(FilterConstants.Key.CONTRACT_NUMBER, it)
            refreshResults(filters)
            prevSavedStateHandle?.apply {
                set("mainSearch", it)
                set("ContractTransactionsFragment", false)
            }
        }
    }

    // Builds the filter lists of every contract system type from the loaded lookups.
    fun initFilters() {
        // Built once with isRequired false and deep-copied for OFF_PLAN and MUSATAHA, so those two
        // never share item objects. LEASE and PMA call initSharedFilters again with
        // isCompanyOrHasNoInfo.
        val sharedFilters = initSharedFilters(false)

        // Option lists are copied from the lookup fields and the user at call time. A call before
        // they load gives empty location and classification options and optional inputs. Each call
        // puts new items into the map in place of the old ones. For LEASE, the registration,
        // premise and unit inputs and the shared contract-number input get both flags from
        // isCompanyOrHasNoInfo.
        filtersBySystemType[ContractSystemType.LEASE] = listOf<FilterItem>(
            SingleSelectionFilterItem(
                FilterConstants.Key.CONTRACT_TYPE,
                resourcesLoader.getStringOrDefault(R.string.property_contract_type, ""),
                contractTypes,
            ),
            SingleSelectionFilterItem(
                FilterConstants.Key.CONTRACT_STATUS,
                resourcesLoader.getStringOrDefault(R.string.property_contract_status, ""),
                getContractStatusItems(),
            ),
            DateFilterItem(
                FilterConstants.Key.DATE,
                resourcesLoader.getStringOrDefault(R.string.contract_date, ""),
                resourcesLoader.getStringOrDefault(R.string.dd_mm_yyyy, ""),
            ),
            TextInputFilterItem(
                FilterConstants.Key.BUILDING_REGISTRATION_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.property_building_registration_number, ""),
                resourcesLoader.getStringOrDefault(R.string.enter_number, ""),
                isMandatory = isCompanyOrHasNoInfo,
                isOptionalIfOthersApplied = isCompanyOrHasNoInfo,
            ),
            TextInputFilterItem(
                FilterConstants.Key.UNIT_REGISTRATION_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.unit_registration_number, ""),
                resourcesLoader.getStringOrDefault(R.string.enter_unit_registration_number, ""),
                isMandatory = isCompanyOrHasNoInfo,
                isOptionalIfOthersApplied = isCompanyOrHasNoInfo,
            ),
            TextInputFilterItem(
                FilterConstants.Key.PREMISE_ID,
                resourcesLoader.getStringOrDefault(R.string.property_premise_id, ""),
                resourcesLoader.getStringOrDefault(R.string.enter_premise_id, ""),
                isMandatory = isCompanyOrHasNoInfo,
                isOptionalIfOthersApplied = isCompanyOrHasNoInfo,
            ),
            TextInputFilterItem(
                FilterConstants.Key.TENANT_PHONE_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.property_tenant_phone_number, ""),
                resourcesLoader.getStringOrDefault(R.string.enter_phone_number, ""),
                inputType = TextInputFilterInputType.NUMBER,
            ),
            TextInputFilterItem(
                FilterConstants.Key.TENANT_ID_LICENSE_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.tenant_id_or_license_number, ""),
                resourcesLoader.getStringOrDefault(R.string.login_eid_hint, ""),
            ),
            getUnitNumberFilterItem(isCompanyOrHasNoInfo),
        ) + initSharedFilters(isCompanyOrHasNoInfo)

        // Contract-type options come from the classification lookup, sorted by displayed name. The
        // plot, registration and unit inputs follow the same company or no-info rule as LEASE.
        filtersBySystemType[ContractSystemType.PMA] = listOf<FilterItem>(
            SingleSelectionFilterItem(
                FilterConstants.Key.PMA_CLASSIFICATION,
                resourcesLoader.getStringOrDefault(R.string.pma_classification, ""),
                mainClassificationTypes,
            ),
            SingleSelectionFilterItem(
                FilterConstants.Key.CONTRACT_STATUS,
                resourcesLoader.getStringOrDefault(R.string.property_contract_status, ""),
                getContractStatusItems(),
            ),
            SingleSelectionFilterItem(
                FilterConstants.Key.CONTRACT_CLASSIFICATION_ID,
                resourcesLoader.getStringOrDefault(R.string.property_contract_type, ""),
                contractClassifications.map {
                    FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn))
                }.sortedBy { it.name },
            ),
            TextInputFilterItem(
                FilterConstants.Key.PLOT_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.contract_plot_number, ""),
                resourcesLoader.getStringOrDefault(R.string.property_enter_plot_number, ""),
                isMandatory = isCompanyOrHasNoInfo,
                isOptionalIfOthersApplied = isCompanyOrHasNoInfo,
            ),
            TextInputFilterItem(
                FilterConstants.Key.BUILDING_REGISTRATION_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.property_building_registration_number, ""),
                resourcesLoader.getStringOrDefault(R.string.enter_number, ""),
                isMandatory = isCompanyOrHasNoInfo,
                isOptionalIfOthersApplied = isCompanyOrHasNoInfo,
            ),
            TextInputFilterItem(
                FilterConstants.Key.UNIT_REGISTRATION_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.unit_registration_number, ""),
                resourcesLoader.getStringOrDefault(R.string.enter_unit_registration_number, ""),
                isMandatory = isCompanyOrHasNoInfo,
                isOptionalIfOthersApplied = isCompanyOrHasNoInfo,
            ),
            getUnitNumberFilterItem(isCompanyOrHasNoInfo),
        ) + initSharedFilters(isCompanyOrHasNoInfo)

        // The OFF_PLAN status list omits UNKNOWN, CANCELLED, EXPIRED and ACTIVE_AND_EXPIRED and
        // uses the same default-selection rule as getContractStatusItems. Its unit input and
        // shared inputs are built with isRequired false.
        filtersBySystemType[ContractSystemType.OFF_PLAN] = listOf<FilterItem>(
            SingleSelectionFilterItem(
                FilterConstants.Key.CONTRACT_STATUS,
                resourcesLoader.getStringOrDefault(R.string.property_contract_status, ""),
                arrayListOf<FilterOptionItem>().apply {
                    addAll(
                        ContractStatus.values().filterNot {
                            it in listOf(
                                ContractStatus.UNKNOWN,
                                ContractStatus.CANCELLED,
                                ContractStatus.EXPIRED,
                                ContractStatus.ACTIVE_AND_EXPIRED
                            )
                        }.map { contractStatus ->
                            val label = resourcesLoader.getStringOrDefault(contractStatus.key, contractStatus.key)
                            val isDefaultSelected =
                                preSelectedContractStatus.isNullOrEmpty() or (preSelectedContractStatus == contractStatus.key)
                            FilterOptionItem(contractStatus.key, label, false, isDefaultSelected)
                        }
                    )
                },
            ),
            SingleSelectionFilterItem(
                FilterConstants.Key.PROJECT_ID,
                resourcesLoader.getStringOrDefault(R.string.property_project_name, ""),
                projectNames.map {
                    FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn))
                }.sortedBy { it.name },
            ),
            TextInputFilterItem(
                FilterConstants.Key.PLOT_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.contract_plot_number, ""),
                resourcesLoader.getStringOrDefault(R.string.property_enter_plot_number, ""),
            ),
            TextInputFilterItem(
                FilterConstants.Key.BUILDING_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.contract_building_number, ""),
                resourcesLoader.getStringOrDefault(R.string.enter_building_number, ""),
            ),
            TextInputFilterItem(
                FilterConstants.Key.FLOOR_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.property_floor_number, ""),
                resourcesLoader.getStringOrDefault(R.string.enter_floor_number, ""),
            ),
            getUnitNumberFilterItem(false),
        ) + sharedFilters.deepCopy()

        // The MUSATAHA status list omits CLOSED where OFF_PLAN omits EXPIRED. Allocation labels
        // are looked up by enum name, and payment status options skip UNKNOWN.
        filtersBySystemType[ContractSystemType.MUSATAHA] = listOf<FilterItem>(
            SingleSelectionFilterItem(
                FilterConstants.Key.CONTRACT_STATUS,
                resourcesLoader.getStringOrDefault(R.string.property_contract_status, ""),
                arrayListOf<FilterOptionItem>().apply {
                    addAll(
                        ContractStatus.values().filterNot {
                            it in listOf(
                                ContractStatus.UNKNOWN,
                                ContractStatus.CANCELLED,
                                ContractStatus.CLOSED,
                                ContractStatus.ACTIVE_AND_EXPIRED
                            )
                        }.map { contractStatus ->
                            val label = resourcesLoader.getStringOrDefault(contractStatus.key, contractStatus.key)
                            val isDefaultSelected =
                                preSelectedContractStatus.isNullOrEmpty() or (preSelectedContractStatus == contractStatus.key)
                            FilterOptionItem(contractStatus.key, label, false, isDefaultSelected)
                        }
                    )
                },
            ),
            SingleSelectionFilterItem(
                FilterConstants.Key.ALLOCATION_TYPE,
                resourcesLoader.getStringOrDefault(R.string.property_allocation_type, ""),
                AllocationType.values().map {
                    // A missing resource falls back to the enum name itself.
                    FilterOptionItem(it.id, resourcesLoader.getStringOrDefault(it.name, it.name))
                },
            ),
            SingleSelectionFilterItem(
                FilterConstants.Key.CONTRACT_PAYMENT_STATUS,
                resourcesLoader.getStringOrDefault(R.string.payment_status, ""),
                ContractPaymentStatus.values().filter { it != ContractPaymentStatus.UNKNOWN }.map {
                    FilterOptionItem(it.key, resourcesLoader.getStringOrDefault(it.key, it.key))
                },
            ),
            TextInputFilterItem(
                FilterConstants.Key.PLOT_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.contract_plot_number, ""),
                resourcesLoader.getStringOrDefault(R.string.property_enter_plot_number, ""),
            ),
        ) + sharedFilters.deepCopy()

        // MORTGAGE builds its own location chain and appends no shared filters; its
        // contract-number input uses the mortgage-number label. District options carry
        // municipalityId, community options carry districtId, and parentFilterId names the filter
        // above, linking municipality, district and community.
        filtersBySystemType[ContractSystemType.MORTGAGE] = listOf<FilterItem>(
            SingleSelectionFilterItem(
                FilterConstants.Key.MUNICIPALITY,
                resourcesLoader.getStringOrDefault(R.string.property_municipality, ""),
                municipalities.map {
                    FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn))
                }.sortedBy { it.name },
            ),
            SingleSelectionFilterItem(
                FilterConstants.Key.DISTRICT,
                resourcesLoader.getStringOrDefault(R.string.property_district, ""),
                districts.map {
                    FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn), false, false, it.municipalityId)
                }.sortedBy { it.name },
                parentFilterId = FilterConstants.Key.MUNICIPALITY,
            ),
            SingleSelectionFilterItem(
                FilterConstants.Key.COMMUNITY,
                resourcesLoader.getStringOrDefault(R.string.property_community, ""),
                communities.map {
                    FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn), false, false, it.districtId)
                }.sortedBy { it.name },
                parentFilterId = FilterConstants.Key.DISTRICT,
            ),
            TextInputFilterItem(
                FilterConstants.Key.PLOT_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.contract_plot_number, ""),
                resourcesLoader.getStringOrDefault(R.string.enter_number, ""),
            ),
            getUnitNumberFilterItem(false),
            TextInputFilterItem(
                FilterConstants.Key.BUILDING_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.property_building_registration_number, ""),
                resourcesLoader.getStringOrDefault(R.string.enter_number, ""),
            ),
            TextInputFilterItem(
                FilterConstants.Key.CONTRACT_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.mortgage_number, ""),
                resourcesLoader.getStringOrDefault(R.string.enter_contract_number, ""),
            ),
            SingleSelectionFilterItem(
                FilterConstants.Key.PROJECT_ID,
                resourcesLoader.getStringOrDefault(R.string.property_project_name, ""),
                projectNames.map {
                    FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn))
                }.sortedBy { it.name },
            ),
            DateRangeFilterItem(
                FilterConstants.Key.DATE_RANGE,
                resourcesLoader.getStringOrDefault(R.string.property_date_range, ""),
                resourcesLoader.getString(
                    R.string.range_with_dash,
                    resourcesLoader.getStringOrDefault(R.string.dd_mm_yyyy, ""),
                    resourcesLoader.getStringOrDefault(R.string.dd_mm_yyyy, "")
                ),
            ),
        )

        // Replaces the POA list from init with one built from the loaded location lookups.
        // nationalities is always the empty list.
        filtersBySystemType[ContractSystemType.POA] = getPOAContractsFilters(
            resourcesLoader,
            LocationsLookUps(municipalities, districts, communities),
            nationalities,
            serviceType
        )

        // SUB_PMA filters are set only here, from the same location lookups and the contract
        // classifications.
        filtersBySystemType[ContractSystemType.SUB_PMA] = getSubPMAFilters(
            resourcesLoader,
            LocationsLookUps(municipalities, districts, communities),
            contractClassifications
        )
    }

    /**
     * isRequired sets both isMandatory and isOptionalIfOthersApplied. OFF_PLAN and MORTGAGE pass
     * false; LEASE and PMA pass isCompanyOrHasNoInfo.
     */
    fun getUnitNumberFilterItem(isRequired: Boolean) = TextInputFilterItem(
        FilterConstants.Key.UNIT_NAME_NUMBER,
        resourcesLoader.getStringOrDefault(R.string.property_unit_number, ""),
        resourcesLoader.getStringOrDefault(R.string.property_enter_unit_number, ""),
        isMandatory = isRequired,
        isOptionalIfOthersApplied = isRequired,
    )

    /**
     * Returns new items on each call: a contract-number input whose two flags come from
     * isRequired, a date range, and the municipality, district and community chain read from the
     * current lookup fields.
     */
    fun initSharedFilters(isRequired: Boolean): List<FilterItem> = listOf(
        TextInputFilterItem(
            FilterConstants.Key.CONTRACT_NUMBER,
            resourcesLoader.getStringOrDefault(R.string.property_contract_number, ""),
            resourcesLoader.getStringOrDefault(R.string.enter_contract_number, ""),
            isMandatory = isRequired,
            isOptionalIfOthersApplied = isRequired,
        ),
        DateRangeFilterItem(
            FilterConstants.Key.DATE_RANGE,
            resourcesLoader.getStringOrDefault(R.string.property_date_range, ""),
            resourcesLoader.getString(
                R.string.range_with_dash,
                resourcesLoader.getStringOrDefault(R.string.dd_mm_yyyy, ""),
                resourcesLoader.getStringOrDefault(R.string.dd_mm_yyyy, "")
            ),
        ),
        SingleSelectionFilterItem(
            FilterConstants.Key.MUNICIPALITY,
            resourcesLoader.getStringOrDefault(R.string.property_municipality, ""),
            municipalities.map {
                FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn))
            }.sortedBy { it.name },
        ),
        SingleSelectionFilterItem(
            FilterConstants.Key.DISTRICT,
            resourcesLoader.getStringOrDefault(R.string.property_district, ""),
            districts.map {
                FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn), false, false, it.municipalityId)
            }.sortedBy { it.name },
            parentFilterId = FilterConstants.Key.MUNICIPALITY,
        ),
        SingleSelectionFilterItem(
            FilterConstants.Key.COMMUNITY,
            resourcesLoader.getStringOrDefault(R.string.property_community, ""),
            communities.map {
                FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn), false, false, it.districtId)
            }.sortedBy { it.name },
            parentFilterId = FilterConstants.Key.DISTRICT,
        ),
    )

    /**
     * One search request. As a data class it compares by value, so two requests with equal
     * filters, type, status and service type are equal.
     */
    data class ContractsFilterData(
        val filters: List<FilterItem>,
        val contractSystemType: ContractSystemType,
        val contractStatus: String?,
        val serviceType: ServiceType?,
    )

    // True for a company account, or an individual without EID, unified number and phone.
    val isCompanyOrHasNoInfo: Boolean
        get() = user != null && (user?.selectedCompany != null || (user?.userEntity?.eid.isNullOrEmpty()
                && user?.userEntity?.unifiedNumber.isNullOrEmpty() && user?.userEntity?.phone.isNullOrEmpty()))

    /**
     * Removes the observeForever registration; without it the handle's live data would keep this
     * view model reachable after it is cleared.
     */
    override fun onCleared() {
        searchContractNumberLiveData?.removeObserver(contractNumberObserver)
    }

    companion object {
        /**
         * SavedStateHandle key whose live data carries the contract id to search for.
         */
        const val PARAM_SEARCH_ID = "PARAM_SEARCH_ID"
    }

}
