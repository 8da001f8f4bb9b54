/*
 * Backs the applications and tasks screen. It keeps one filter list per system type, turns filter
 * applies into repository queries, tracks pending-task and draft counts, and maps a tapped
 * application or task to a navigation event. Lookup application types arrive through a
 * forever-observed LiveData, and initFilters builds both filter lists from them; until then
 * getFilters is empty and refreshResults does nothing. refreshResults and the apply callbacks emit
 * ApplicationsFiltersData into one of two shared flows, which applications and tasks switch onto
 * repository listings. openApplication and openTask set _event; the event mediator handles loading
 * and task-opening events itself, and each non-null event also re-fetches the pending-task count
 * that feeds tabCount.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.task.TasksAnalytics
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.model.FlowType
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.core.local.entity.application.AddEmployee
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.CancelBrokerCard
import ae.mitevel.dari.core.local.entity.application.CancelPermitAdvertiseBroker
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
import ae.mitevel.dari.core.local.entity.application.DevelopmentContract
import ae.mitevel.dari.core.local.entity.application.EscrowAccountRegistration
import ae.mitevel.dari.core.local.entity.application.EscrowAccountRequestPaymentApproval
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
import ae.mitevel.dari.core.local.entity.application.OffPlanAdvertisementPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanFirstSellLand
import ae.mitevel.dari.core.local.entity.application.OffPlanFirstSellUnit
import ae.mitevel.dari.core.local.entity.application.OffPlanMarketingPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanProjectRegistration
import ae.mitevel.dari.core.local.entity.application.OffPlanTerminationLand
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteLand
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteUnit
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.POATerminate
import ae.mitevel.dari.core.local.entity.application.PermitAdvertiseBroker
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.application.RenewPermitAdvertiseBroker
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.Unknown
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationsSystemType
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.ApplicationsFiltersData
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.TaskStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SoftFilterItem
import ae.mitevel.dari.core.local.entity.filter.SoftFilterOption
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterInputType
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem
import ae.mitevel.dari.core.local.entity.filter.clearFilters
import ae.mitevel.dari.core.local.entity.filter.preSelect
import ae.mitevel.dari.core.local.entity.lookup.ApplicationType as LookUpApplicationType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.filter
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.features.applications.container.ApplicationEvent.*
import ae.mitevel.dari.features.applications.container.enums.ApplicationManagerTab
import ae.mitevel.dari.features.applications.container.enums.TabCount
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds the filter, query, count and navigation state for the applications and tasks tabs. The
 * deep-link fields applicationId, applicationType and applicationStep use -1L and null for absent.
 * filterPreSelections is applied to the current filter list each time initFilters runs.
 * isNotificationTasks is passed to every task listing and to every pending-task fetch.
 */
@SuppressWarnings(
    "NestedBlockDepth", "LongParameterList", "TooManyFunctions",
    "LargeClass", "MaxLineLength", "CyclomaticComplexMethod", "MagicNumber"
)
class ApplicationsContainerViewModel constructor(
    applicationsRepo: ApplicationsRepo,
    val tasksRepo: TaskRepo,
    handle: SavedStateHandle?,
    userRepo: UserRepo,
    selectedManagerTab: ApplicationManagerTab,
    val applicationsAnalytic: ApplicationsAnalytic,
    val tasksAnalytic: TasksAnalytics,
    private val resourcesLoader: ResourcesLoader,
    val applicationId: Long = -1L,
    val propertyId: Long = -1L,
    val applicationType: String? = null,
    val applicationStep: String? = null,
    lookUpsRepo: LookUpsRepo,
    mainFilterApplyFlow: Flow<List<FilterItem>>,
    val filterPreSelections: List<FilterPreSelection>,
    val isNotificationTasks: Boolean
) : ViewModel() {
    // filter tabs
    var lastSelectedTab: ApplicationManagerTab = selectedManagerTab

    //  Applications filters

    val _applicationsSystemType =
        MutableLiveData<ApplicationsSystemType>(
            when (lastSelectedTab) {
                // Only the APPLICATION tab maps to the application system type; every other tab
                // selects TASK. That choice decides which filter list getFilters returns and which
                // flow refreshResults feeds.
                ApplicationManagerTab.APPLICATION -> ApplicationsSystemType.APPLICATION
                else -> ApplicationsSystemType.TASK
            }
        )
    /**
     * Keyed by system type and filled only by initFilters; the capacity is the tab count and
     * serves only as a sizing hint. A missing key makes getFilters return an empty list.
     */
    val filtersBySystemType: HashMap<ApplicationsSystemType, List<FilterItem>> =
        HashMap(ApplicationManagerTab.values().size)

    /**
     * Effects pushed through pushFiltersEffect pass through this flow into filterEffects.
     */
    val _filterEffects = CustomMutableSharedFlow<FiltersEffect>()
    /**
     * Shared lazily, so collecting _filterEffects starts with the first collector. Collectors see
     * LoadingFilters until an effect is emitted, and afterwards only the latest effect, since
     * stateIn keeps a single value.
     */
    val filterEffects: Flow<FiltersEffect> = _filterEffects
        .stateIn(viewModelScope, SharingStarted.Lazily, FiltersEffect.LoadingFilters)

    /**
     * Emits on viewModelScope so that callers need not be inside a coroutine; nothing is emitted
     * once the scope is cancelled.
     */
    val pushFiltersEffect: (FiltersEffect) -> Unit = {
        viewModelScope.launch {
            _filterEffects.emit(it)
        }
    }

    /**
     * Rebuilds both filter lists on every lookup emission, so any selection made before is
     * dropped.
     */
    private val lookUpsObserver = Observer<LookUpFilters> {
        initFilters(it)
    }

    /**
     * Null lookup data is dropped before the map, so initFilters only receives real lists. The
     * forever observer keeps this chain running without a lifecycle owner and is removed in
     * onCleared.
     */
    private val lookUpsLiveData = lookUpsRepo
        .getApplicationTypes()
        .asLiveData()
        .data()
        .filter { it != null }
        .map { LookUpFilters(applicationTypes = it.orEmpty()) }.apply { observeForever(lookUpsObserver) }

    //liveData
    val deepLinkApplicationDetails = MutableLiveData<SingleEvent<ApplicationManagerTab>>()
    /**
     * Search id sent as applicationId in every ApplicationsFiltersData built here; filtersObserver
     * fills it from the saved-state handle.
     */
    val _searchApplicationID = MutableLiveData<String?>()
    val searchApplicationID: LiveData<String?> = _searchApplicationID

    /**
     * Shows TASK with 0 until the first pending-task count arrives through
     * bendingTasksCountObserver.
     */
    val _tabCount = MutableLiveData<TabCount>(TabCount(ApplicationManagerTab.TASK, 0))
    val tabCount: LiveData<TabCount> = _tabCount

    /**
     * -1 means no draft count has been seen yet, so the first count is only recorded.
     */
    var prevDraftApplicationsCount = -1
    /**
     * Observed only while the DRAFT soft filter is selected; the LoadApplication event adds and
     * removes the observer.
     */
    private val draftApplicationsCountLiveData = applicationsRepo
        .getDraftApplicationsCount()

    /**
     * Refreshes results when the draft count changes after the first reading. Example: counts 3,
     * 3, 4 arrive; 3 is stored with no refresh, the second 3 is ignored, and 4 calls
     * refreshResults and is stored.
     */
    private val draftApplicationsCountObserver = Observer<Int?> { count ->
        if (count != null && count != prevDraftApplicationsCount) {
            if (prevDraftApplicationsCount != -1) refreshResults()
            prevDraftApplicationsCount = count
        }
    }

    /**
     * Every navigation and loading event is set here. Both the event mediator below and
     * bendingTasksCountLiveData read it.
     */
    val _event = SingleLiveData<ApplicationEvent>()

    // Returns true when the event is handled here
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            is LoadApplication -> {
                // Runs the applications query with whatever filter list is current and the current
                // search id.
                onApplyApplicationsFilter(
                    ApplicationsFiltersData(
                        filters = getFilters(),
                        applicationId = _searchApplicationID.value
                    )
                )
                // prevDraftApplicationsCount is kept while the observer is removed. When the
                // observer is added back, LiveData delivers the latest count, so a count that
                // changed in between triggers one refresh. Adding the same observer again with
                // observeForever leaves a single registration.
                if (event.selectedTab == ApplicationProgressStatus.DRAFT) {
                    draftApplicationsCountLiveData.observeForever(draftApplicationsCountObserver)
                } else {
                    draftApplicationsCountLiveData.removeObserver(draftApplicationsCountObserver)
                }
                // Logs the same search id and filter list that were just applied.
                applicationsAnalytic.filterApplication(_searchApplicationID.value, getFilters())
                true
            }
            is MarkTaskOpened -> {
                // markTaskOpenedResult runs inside a flow turned into LiveData, so it runs while
                // the mediator observes it as a source.
                val source = flowOF {
                    markTaskOpenedResult(event)
                }.asLiveData()
                // On the first value the source is removed and the task is opened. The value
                // itself is ignored, so routing goes ahead whatever markTaskOpenedResult returns.
                mediator.addSource(source) {
                    mediator.removeSource(source)
                    // Passes isOpenedAsLink false, so this second pass routes the task instead of
                    // emitting MarkTaskOpened again.
                    openTask(
                        event.taskId,
                        event.applicationId,
                        event.appType,
                        event.appStep,
                        event.appStatus,
                        false
                    )
                }
                true
            }
            // Counted as handled with no work here. Because it is set on _event, it still
            // re-triggers the pending-task count fetch in bendingTasksCountLiveData.
            UpdateTasksCount -> true
            else -> false
        }
    }

    val _state = MutableLiveData<ApplicationsViewState>()
    val state: LiveData<ApplicationsViewState> = _state

    val isLogin = userRepo.isLoginLiveData()
    /**
     * currentCompanyId and isBankUser gate the maker path for MortgageModification in
     * openApplication.
     */
    var currentCompanyId: Long? = null

    /** Only the bank user can be a maker*/
    var isBankUser: Boolean = false

    /**
     * The seven application status choices, with ALL selected. initFilters copies these values and
     * names into the application status filter options, so a change here changes both.
     */
    val applicationSoftFilters = MutableLiveData(
        SoftFilterItem(
            id = "app_type",
            options = listOf(
                SoftFilterOption(
                    name = resourcesLoader.getStringOrDefault(R.string.filter_all, ""),
                    value = ApplicationProgressStatus.ALL
                ),
                SoftFilterOption(
                    name = resourcesLoader.getStringOrDefault(R.string.draft, ""),
                    value = ApplicationProgressStatus.DRAFT
                ),
                SoftFilterOption(
                    name = resourcesLoader.getStringOrDefault(R.string.in_progress, ""),
                    value = ApplicationProgressStatus.IN_PROGRESS
                ),
                SoftFilterOption(
                    name = resourcesLoader.getStringOrDefault(R.string.returned, ""),
                    value = ApplicationProgressStatus.RETURNED
                ),
                SoftFilterOption(
                    name = resourcesLoader.getStringOrDefault(R.string.completed, ""),
                    value = ApplicationProgressStatus.COMPLETED
                ),
                SoftFilterOption(
                    name = resourcesLoader.getStringOrDefault(R.string.rejected, ""),
                    value = ApplicationProgressStatus.REJECTED
                ),
                SoftFilterOption(
                    name = resourcesLoader.getStringOrDefault(R.string.cancelled, ""),
                    value = ApplicationProgressStatus.CANCELLED
                )
            ),
            selectedValue = ApplicationProgressStatus.ALL
        )
    )

    /**
     * openApplication and openTask check these types first and answer
     * ShowServiceNotEnabledForMobile for them before any other rule.
     */
    val webOnlyApplicationTypes = arrayOf<ApplicationType>(
        OffPlanFirstSellLand, OffPlanFirstSellUnit, OffPlanTerminationLand,
        EscrowAccountRegistration, OffPlanProjectRegistration,
        EscrowAccountRequestPaymentApproval, PermitAdvertiseBroker,
        RenewPermitAdvertiseBroker, CancelPermitAdvertiseBroker, CancelBrokerCard,
        DevelopmentContract
    )

    /**
     * For these types, openApplication and openTask open something only at the payment,
     * contract-download or certificate steps, or once the application is completed. Otherwise they
     * show ShowServiceNotEnabledForMobile.
     */
    val disableToOpenApplicationForApplicationDetailsOnly = arrayOf<ApplicationType>(
        OffPlanToCompleteLand, OffPlanToCompleteUnit
    )

    /**
     * Draft applications of these types open application details, at the DRAFT step when no step
     * is given.
     */
    val offPlanApplicationTypes = arrayOf<ApplicationType>(OffPlanAdvertisementPermit, OffPlanMarketingPermit)
    /**
     * Draft applications of these types open OpenPermitsFlow; tasks of these types open
     * application details.
     */
    val permitApplicationTypes =
        arrayOf<ApplicationType>(RealStateProjectLaunch, RealStateLocalExhibition, RealStateForeignExhibition)

    /**
     * Carries application queries to applications. The lambda builds ApplicationsFiltersData from
     * the current filter list and search id as they stand when it is called.
     */
    val applyApplicationsFilterFlow = CustomMutableSharedFlow {
        ApplicationsFiltersData(
            filters = getFilters(),
            applicationId = _searchApplicationID.value,
        )
    }

    /**
     * Launched on viewModelScope so it can serve as a plain callback. flatMapLatest in
     * applications then drops any query still running.
     */
    val onApplyApplicationsFilter: (ApplicationsFiltersData) -> Unit = {
        viewModelScope.launch {
            applyApplicationsFilterFlow.emit(it)
        }
    }

    /**
     * Counterpart for tasks. The lambda sets no application id, although refreshResults does pass
     * the search id when it emits here.
     */
    val applyTasksFilterFlow = CustomMutableSharedFlow {
        ApplicationsFiltersData(
            filters = getFilters()
        )
    }

    /**
     * Same launch-and-emit wrapper as onApplyApplicationsFilter, feeding tasks.
     */
    val onApplyTasksFilter: (ApplicationsFiltersData) -> Unit = {
        viewModelScope.launch {
            applyTasksFilterFlow.emit(it)
        }
    }

    /**
     * Runs during construction, before applications, tasks, searchApplicationIDLiveData and
     * bendingTasksCountLiveData are initialized, because Kotlin runs property initializers and
     * init blocks in declaration order.
     */
    init {
        viewModelScope.launch {
            // Started here and not awaited, so the rest of init does not wait for it.
            loadSelectedCompany(userRepo)
        }

        // Sets the opening event, system type and filter state for the starting tab. Any other tab
        // leaves all of them untouched.
        when (lastSelectedTab) {
            ApplicationManagerTab.APPLICATION -> {
                lastSelectedTab = ApplicationManagerTab.APPLICATION
                _event.value = ToApplications
                // If initFilters has not run yet, getFilters is empty, so this clear affects
                // nothing and refreshResults below returns at once.
                getFilters().clearFilters()
                _applicationsSystemType.value = ApplicationsSystemType.APPLICATION
                // Tells the filter UI that zero filters are applied.
                pushFiltersEffect(FiltersEffect.FiltersApplied(0))
                // Called after the system type is set, so the query goes to the flow that matches
                // the tab.
                refreshResults()
            }
            ApplicationManagerTab.TASK -> {
                lastSelectedTab = ApplicationManagerTab.TASK
                _event.value = ToTasks
                applicationsAnalytic.openTask()
                getFilters().clearFilters()
                _applicationsSystemType.value = ApplicationsSystemType.TASK
                pushFiltersEffect(FiltersEffect.FiltersApplied(0))
                refreshResults()
            }
            else -> {}
        }

        // A deep link needs applicationId, applicationType and applicationStep; propertyId is not
        // checked. postValue delivers the tab later on the main thread, not during this call.
        if (lastSelectedTab == ApplicationManagerTab.APPLICATION && isAllDeepLinkParamsPresent()) {
            deepLinkApplicationDetails.postValue(SingleEvent(ApplicationManagerTab.APPLICATION))
        } else if (lastSelectedTab == ApplicationManagerTab.TASK && isAllDeepLinkParamsPresent()) {
            deepLinkApplicationDetails.postValue(SingleEvent(ApplicationManagerTab.TASK))
        }
    }

    /**
     * flatMapLatest cancels the listing for the previous filter data as soon as new data is
     * emitted, so only the newest query publishes results.
     */
    val applications = applyApplicationsFilterFlow
        .flatMapLatest {
            applicationsRepo.listApplications(it, viewModelScope)
        }
        .statInWithIntValueAndTimeOut(viewModelScope)

    /**
     * Same pattern as applications; isNotificationTasks is passed into each task listing.
     */
    val tasks = applyTasksFilterFlow
        .flatMapLatest {
            tasksRepo.listTasks(it, viewModelScope, isNotificationTasks)
        }
        .statInWithIntValueAndTimeOut(viewModelScope)

    /**
     * Declared after applications and tasks. Every apply from the main filter screen stores its
     * list and re-runs the query for whichever system type is current.
     */
    init {
        // The collection lives in viewModelScope and stops when the ViewModel is cleared.
        mainFilterApplyFlow
            .onEach { applyFilters(it) }
            .launchIn(viewModelScope)
    }

    // Search id
    private val filtersObserver = Observer<String?> {
        // Copies the saved-state search id into _searchApplicationID each time the handle's value
        // changes.
        _searchApplicationID.value = it
    }

    /**
     * Null when no SavedStateHandle was given, in which case the search id is not restored from
     * saved state. The observer is removed in onCleared.
     */
    private val searchApplicationIDLiveData: MutableLiveData<String?>? =
        handle?.getLiveData<String?>(PARAM_SEARCH_ID)?.apply {
            observeForever(filtersObserver)
        }

    // tasks
    var prevBendingTasksCount: Int = -1

    /**
     * Publishes a new TASK tab count only when the count changes. Example: counts 5, 5, 2 give
     * TabCount(TASK, 5), then nothing, then TabCount(TASK, 2).
     */
    private val bendingTasksCountObserver = Observer<Int?> { count ->
        if (count != null && count != prevBendingTasksCount) {
            prevBendingTasksCount = count
            _tabCount.value = TabCount(ApplicationManagerTab.TASK, count)
        }
    }

    /**
     * Each event that passes the non-null filter starts a network-only pending-task fetch. On
     * success it switches to the local bending count, wrapped in Result.success so that data() can
     * unwrap it. switchMap drops the previous chain, so only the latest event's count is
     * delivered.
     */
    private val bendingTasksCountLiveData = _event
        .filter { it != null }
        .switchMap {
            tasksRepo.getPendingTaskNetworkOnly(isNotificationTasks).switchMapOnSuccess {
                tasksRepo.getBendingTasksCount().map { count -> Result.success(count) }
            }.data()
        }.apply {
            observeForever(bendingTasksCountObserver)
        }

    /**
     * Maps lookup types to filter options in the UI language, keeping their order and using each
     * application type as the option id. nameAr is used when resources are Arabic; otherwise
     * nameEn is used.
     */
    private fun getApplicationTypeListFilterOptions(list: List<LookUpApplicationType>): ArrayList<FilterOptionItem> {
        val isArabic = resourcesLoader.isAr()
        val types = ArrayList<FilterOptionItem>(list.size)
        list.forEach {
            types.add(
                FilterOptionItem(
                    id = it.applicationType,
                    name = if (isArabic) it.nameAr else it.nameEn
                )
            )
        }
        return types
    }

    /**
     * Returns the list for the current system type, treating a null type as APPLICATION, or an
     * empty list until initFilters has stored one. refreshResults relies on that empty list to
     * skip queries.
     */
    private fun getFilters() =
        filtersBySystemType[_applicationsSystemType.value ?: ApplicationsSystemType.APPLICATION] ?: emptyList()

    /**
     * A getter for a property named filters would compile to getFilters and clash with the private
     * getFilters above, so this getter gets a different JVM name.
     */
    @get:JvmName("currentFilters")
    val filters: List<FilterItem>
        get() = getFilters()

    /**
     * Replaces both filter lists from the lookup types, so earlier selections are lost, then
     * applies filterPreSelections to the current system type's list. The other list keeps only its
     * built-in defaults. It does not start a query itself.
     */
    fun initFilters(filters: LookUpFilters) {
        val appTypes = getApplicationTypeListFilterOptions(filters.applicationTypes)

        // Fourteen items. The status options take the values and names of applicationSoftFilters,
        // and the options list is empty if that LiveData holds no value.
        filtersBySystemType[ApplicationsSystemType.APPLICATION] = listOf(
            SingleSelectionFilterItem(
                id = FilterConstants.Key.APPLICATION_STATUS,
                name = resourcesLoader.getStringOrDefault(R.string.application_status, ""),
                options = applicationSoftFilters.value?.options?.map { options ->
                    FilterOptionItem(
                        id = options.value,
                        name = options.name ?: "",
                    )
                } ?: listOf()
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.APPLICATION_TYPE,
                name = resourcesLoader.getStringOrDefault(R.string.type, ""),
                options = appTypes
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.INITIATOR_NAME,
                name = resourcesLoader.getStringOrDefault(R.string.initiator_name, ""),
                hint = resourcesLoader.getStringOrDefault(R.string.write_name_or_passport, ""),
                inputType = TextInputFilterInputType.CHARACTERS
            ),
            DateRangeFilterItem(
                id = FilterConstants.Key.DATE_RANGE,
                name = resourcesLoader.getStringOrDefault(R.string.date_range, ""),
                hint = resourcesLoader.getString(
                    R.string.date_format_variable,
                    resourcesLoader.getStringOrDefault(R.string.day_month_year, ""),
                    resourcesLoader.getStringOrDefault(R.string.day_month_year, "")
                )
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.PLOT_NUMBER,
                name = resourcesLoader.getStringOrDefault(R.string.property_plot_number, ""),
                hint = resourcesLoader.getStringOrDefault(R.string.write_plot_number, ""),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.PLOT_ADDRESS,
                name = resourcesLoader.getStringOrDefault(R.string.plot_address_21_digits, ""),
                hint = resourcesLoader.getStringOrDefault(R.string.write_plot_address_21_digits, ""),
                mask = "#-#-#-#"
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.BUILDING_REGISTRATION_NUMBER,
                name = resourcesLoader.getStringOrDefault(R.string.BRN, ""),
                hint = resourcesLoader.getStringOrDefault(R.string.write_BRN, ""),
                inputType = TextInputFilterInputType.NUMBER,
                prefix = "PRP"
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.UNIT_REGISTRATION_NUMBER,
                name = resourcesLoader.getStringOrDefault(R.string.title_URN, ""),
                hint = resourcesLoader.getStringOrDefault(R.string.write_URN, ""),
                inputType = TextInputFilterInputType.NUMBER,
                prefix = "UNT"
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.PERMISE_ID,
                name = resourcesLoader.getStringOrDefault(R.string.permit_id, ""),
                hint = resourcesLoader.getStringOrDefault(R.string.write_permit_id, ""),
                inputType = TextInputFilterInputType.NUMBER
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.EID_NO,
                name = resourcesLoader.getStringOrDefault(R.string.eid_number, ""),
                hint = resourcesLoader.getStringOrDefault(R.string.write_emirates_id_number, ""),
                inputType = TextInputFilterInputType.NUMBER
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.TRADE_LICENSE_NO,
                name = resourcesLoader.getStringOrDefault(R.string.title_trade_license_number, ""),
                hint = resourcesLoader.getStringOrDefault(R.string.write_trade_license_number, ""),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.NAME,
                name = resourcesLoader.getStringOrDefault(R.string.name, ""),
                hint = resourcesLoader.getStringOrDefault(R.string.write_here, ""),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.TENANT_PHONE_NUMBER,
                name = resourcesLoader.getStringOrDefault(R.string.tenant_phone_Number, ""),
                hint = resourcesLoader.getStringOrDefault(R.string.write_phone_number, ""),
                inputType = TextInputFilterInputType.PHONE
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.EMAIL_ADDRESS,
                name = resourcesLoader.getStringOrDefault(R.string.email_address, ""),
                hint = resourcesLoader.getStringOrDefault(R.string.write_email_address, ""),
                inputType = TextInputFilterInputType.EMAIL
            )
        )

        // Tasks default to PENDING.
        filtersBySystemType[ApplicationsSystemType.TASK] = listOf(
            SingleSelectionFilterItem(
                id = FilterConstants.Key.TASK_STATUS,
                name = resourcesLoader.getStringOrDefault(R.string.task_status, ""),
                selectionId = TaskStatus.PENDING.id,
                options = listOfNotNull(
                    FilterOptionItem(
                        id = TaskStatus.COMPLETED.id,
                        name = resourcesLoader.getStringOrDefault(R.string.completed, "")
                    ),
                    FilterOptionItem(
                        id = TaskStatus.PENDING.id,
                        name = resourcesLoader.getStringOrDefault(R.string.pending, "")),
                    FilterOptionItem(
                        id = TaskStatus.CANCELLED.id,
                        name = resourcesLoader.getStringOrDefault(R.string.canceled, "")
                    )
                ),
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.APPLICATION_TYPE,
                name = resourcesLoader.getStringOrDefault(R.string.type, ""),
                options = getApplicationTypeListFilterOptions(filters.applicationTypes)
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.INITIATOR_NAME,
                name = resourcesLoader.getStringOrDefault(R.string.initiator_name, ""),
                hint = resourcesLoader.getStringOrDefault(R.string.write_name_or_passport, ""),
                inputType = TextInputFilterInputType.CHARACTERS
            ),
            DateRangeFilterItem(
                id = FilterConstants.Key.DATE_RANGE,
                name = resourcesLoader.getStringOrDefault(R.string.date_range, ""),
                hint = resourcesLoader.getString(
                    R.string.date_format_variable,
                    resourcesLoader.getStringOrDefault(R.string.day_month_year, ""),
                    resourcesLoader.getStringOrDefault(R.string.day_month_year, "")
                )
            )
        )

        // Only the list for the current system type receives filterPreSelections here.
        getFilters().preSelect(filterPreSelections)
    }

    /**
     * Example: applicationId 7 with a non-empty type and step counts as a deep link; applicationId
     * -1, or an empty step, does not.
     */
    fun isAllDeepLinkParamsPresent() =
        applicationId != -1L && !applicationType.isNullOrEmpty() && !applicationStep.isNullOrEmpty()

    /**
     * Removes each observeForever registration made in this class. Without this, those observers
     * would keep references to this ViewModel and keep firing after it is cleared.
     */
    override fun onCleared() {
        searchApplicationIDLiveData?.removeObserver(filtersObserver)
        bendingTasksCountLiveData.removeObserver(bendingTasksCountObserver)
        draftApplicationsCountLiveData.removeObserver(draftApplicationsCountObserver)
        lookUpsLiveData.removeObserver(lookUpsObserver)
        super.onCleared()
    }

    /**
     * Picks the navigation event for a tapped application and sets it on _event. The branches are
     * tried in order and the first match wins, so the web-only and details-only checks come before
     * draft routing, and drafts are routed before the type-specific rules. Example: a
     * MortgageModification whose state is DRAFT gets OpenMortgageModificationFlow(applicationId)
     * from the draft block and never reaches the maker check.
     */
    fun openApplication(
        applicationId: Long,
        propertyId: Long?,
        applicationType: String?,
        status: String?,
        step: String?,
        isMultipleLease: Boolean,
        flowType: FlowType?,
        companyId: Long?
    ) {
        // -1L stands for no property id, the same convention as the constructor defaults.
        val appId = propertyId ?: -1L
        // A null type is looked up as an empty string. Unknown ends at OpenInvalidScreen, both in
        // the draft block and in the last rules.
        val type = ApplicationTypeKey.getType(applicationType ?: "")
        val state = ApplicationProgressStatus.getTaskState(status)
        // These two arrays are used only in the draft block.
        val renewalApplications = arrayOf(LeaseRegistration, LeaseRenewal, LeaseAmendment)
        val pmaApplications = arrayOf(AddPMA, PMAAmendment, PMARenewal)

        _event.value = when {
            type in webOnlyApplicationTypes -> ShowServiceNotEnabledForMobile(
                applicationId,
                type,
                status ?: ""
            )

            type in disableToOpenApplicationForApplicationDetailsOnly -> {
                if (ApplicationStep.getValue(step) !in arrayOf(
                        ApplicationStep.DARI_PENDING_PAYMENT,
                        ApplicationStep.DOWNLOAD_CONTRACT,
                        ApplicationStep.GENERATE_CERTIFICATE
                    ) && state != ApplicationProgressStatus.COMPLETED
                ) {
                    ShowServiceNotEnabledForMobile(applicationId, type, status ?: "")
                } else {
                    // openTask is called with isOpenedAsLink = true, so it sets MarkTaskOpened on
                    // _event. This branch's result, UpdateTasksCount, is then assigned over it by
                    // the surrounding assignment. The -1L goes in as openTask's propertyId and this
                    // call's applicationId goes in as taskId.
                    openTask(-1L, applicationId, applicationType, step, status, true)
                    UpdateTasksCount
                }
            }

            // Either a DRAFT progress state or a DRAFT step sends the application into the draft
            // flows; types with no draft flow end at OpenInvalidScreen.
            state == ApplicationProgressStatus.DRAFT ||
                ApplicationStep.getValue(step) == ApplicationStep.DRAFT -> {
                when {
                    type == MortgageRelease -> {
                        OpenMortgageReleaseFlow(applicationId)
                    }
                    type == MusatahaRegistration -> {
                        OpenMusatahaRegistrationFlow(applicationId, appId)
                    }
                    type == MortgageModification -> {
                        OpenMortgageModificationFlow(applicationId)
                    }
                    type == AddEmployee -> {
                        OpenCompanyAddEmployeeFlow(applicationId)
                    }
                    type == AddCompany -> {
                        OpenAddCompanyFlow(applicationId)
                    }
                    type == CertificateValuationLand || type == CertificateValuationUnit -> {
                        OpenValuationCertificateFlow(applicationId, type)
                    }
                    type == UpdateCompany -> {
                        OpenUpdateCompanyFlow(applicationId)
                    }
                    type == AddPOA -> {
                        OpenPOAFlow(applicationId)
                    }
                    type in renewalApplications -> {
                        // -1 means no property id. Example: appId -1 gives an empty unit list,
                        // and appId 42 gives [42].
                        val id = if (appId == -1L) null else appId
                        val unitIds = id?.let { listOf(it) } ?: emptyList()
                        // isMultipleLease only chooses the unit type; the unit id list has at most
                        // one entry either way.
                        val unitType = if (isMultipleLease) LeaseUnitType.MULTIPLE_UNITS else LeaseUnitType.SINGLE_UNIT
                        OpenLeaseFlow(applicationId, type, unitIds, unitType)
                    }
                    type == LeaseClosure || type == LeaseCancel ||
                        type == LeaseTerminateByCourt || type == POATerminate -> {
                        // These types reopen for review at the INIT step even when they are
                        // drafts.
                        OpenApplicationReview(applicationId, type, ApplicationStep.INIT, false)
                    }
                    type == PMACancellation -> {
                        // Only the BANK and INVESTMENT flow types take the possessory PMA flow; a
                        // null flowType goes to review.
                        if (flowType == FlowType.BANK || flowType == FlowType.INVESTMENT) {
                            OpenPossessoryPMAFlow(applicationId, type)
                        } else {
                            OpenApplicationReview(applicationId, type, ApplicationStep.INIT, false)
                        }
                    }
                    type == SellAndPurchase -> {
                        OpenSellFlow(applicationId, appId)
                    }
                    type in pmaApplications -> {
                        OpenPMAFlow(applicationId, type)
                    }
                    type == WaiverMusataha -> {
                        OpenWaiverMusatahaFlow(applicationId, appId)
                    }
                    type == LongLeaseToMusataha -> {
                        OpenLongLeaseToMusatahaFlow(applicationId, appId)
                    }
                    type == RentPayment -> {
                        OpenRentPaymentFlow(applicationId, appId)
                    }
                    type == MortgageUnit || type == MortgageLand -> {
                        OpenMortgageFlow(type, applicationId, appId)
                    }
                    type == NationalHousingLoanMortgage -> {
                        OpenMortgageFlow(type, applicationId, appId)
                    }
                    type == DRCRegistration -> {
                        OpenDRCFlow(applicationId)
                    }
                    type == ProfessionalRegistration -> {
                        OpenProfessionalFlow(applicationId, type)
                    }
                    type in offPlanApplicationTypes -> {
                        // Example: a null step gives ApplicationStep.DRAFT.value; a step that is
                        // given is passed on unchanged.
                        OpenApplicationDetails(applicationId, type, if (step == null) ApplicationStep.DRAFT.value else step)
                    }
                    type in permitApplicationTypes -> {
                        OpenPermitsFlow(applicationId, type)
                    }

                    else -> OpenInvalidScreen
                }
            }
            // Non-draft mortgage modifications open the maker flow only at a maker review step,
            // for a bank user whose current company equals companyId. Every other case opens
            // review at the given step.
            type is MortgageModification -> {
                if (listOf(
                        ApplicationStep.MAKER_REVIEW,
                        ApplicationStep.MAKER_REVIEW_RELEASE
                    ).contains(ApplicationStep.getValue(step)) && isBankUser && currentCompanyId == companyId
                ) {
                    OpenMortgageModificationFlow(applicationId, true, step)
                } else {
                    OpenApplicationReview(
                        applicationId,
                        type,
                        ApplicationStep.getValue(step),
                        false
                    )
                }
            }
            type is MusatahaRegistration -> {
                // Non-draft Musataha registrations waiting for payment open the payment summary;
                // every other step opens review.
                if (ApplicationStep.getValue(step) == ApplicationStep.DARI_PENDING_PAYMENT) {
                    OpenPaymentSummary(applicationId, type, ApplicationStep.getValue(step))
                } else {
                    OpenApplicationReview(applicationId, type, ApplicationStep.getValue(step), false)
                }
            }
            // State and type must both match: only an in-progress DRCExecutionStamp opens the
            // payment summary here.
            state == ApplicationProgressStatus.IN_PROGRESS && type is DRCExecutionStamp -> {
                OpenPaymentSummary(applicationId, type, ApplicationStep.getValue(step))
            }
            state == ApplicationProgressStatus.RETURNED && type is ProfessionalRegistration -> {
                OpenApplicationReview(applicationId, type, ApplicationStep.getValue(step), false)
            }
            type is Unknown -> {
                OpenInvalidScreen
            }
            else -> {
                // Anything not matched above opens details, starting from INIT when no step is
                // given.
                OpenApplicationDetails(applicationId, type, step ?: ApplicationStep.INIT.value)
            }
        }
    }

    /**
     * Picks the navigation event for a task. When isOpenedAsLink is true it only emits
     * MarkTaskOpened and returns. After the task is marked, the event mediator calls back here
     * with false, and that call runs the routing below.
     */
    fun openTask(
        propertyId: Long,
        taskId: Long,
        applicationType: String?,
        applicationStep: String?,
        status: String?,
        isOpenedAsLink: Boolean
    ) {
        if (isOpenedAsLink) {
            _event.value = MarkTaskOpened(
                propertyId,
                taskId,
                applicationType,
                applicationStep.orEmpty(),
                status
            )
            return
        }
        // A null status or type is read as an empty string before the lookup.
        val stepStatus = ApplicationStepStatus.getValue(status ?: "")
        val type = ApplicationTypeKey.getType(applicationType ?: "")
        val stepValue = ApplicationStep.getValue(applicationStep)
        val generateCertificateTypes = arrayOf(
            CertificateOwnership, CertificateSitePlanLand, CertificateSitePlanUnit,
            CertificateTitleDeedUnit, CertificateTitleDeedLand, CertificateVerificationLand,
            CertificateVerificationUnit
        )
        // Branches are tried in order and the first match wins.
        val data = when {
            type in webOnlyApplicationTypes ->
                ShowServiceNotEnabledForMobile(taskId, type, status ?: "")

            // && binds tighter than ||, so this branch matches a completed details-only task, or
            // any task whose step is DOWNLOAD_CONTRACT or GENERATE_CERTIFICATE whatever its type
            // or status. Both cases give OpenCompletedApplication with DOWNLOAD_CONTRACT.
            type in disableToOpenApplicationForApplicationDetailsOnly && stepStatus ==
                ApplicationStepStatus.COMPLETED ||
                stepValue in arrayOf(
                    ApplicationStep.DOWNLOAD_CONTRACT,
                    ApplicationStep.GENERATE_CERTIFICATE
                ) ->
                OpenCompletedApplication(
                    taskId,
                    true,
                    type,
                    applicationStep.orEmpty(),
                    ApplicationApproveStatus.DOWNLOAD_CONTRACT
                )

            // Reached only for a details-only task that is not completed. At DARI_PENDING_PAYMENT
            // it falls through to the payment summary below; at any other step it is shown as not
            // enabled.
            type in disableToOpenApplicationForApplicationDetailsOnly && stepValue !in arrayOf(
                ApplicationStep.DARI_PENDING_PAYMENT,
                ApplicationStep.DOWNLOAD_CONTRACT,
                ApplicationStep.GENERATE_CERTIFICATE
            ) ->
                ShowServiceNotEnabledForMobile(taskId, type, status ?: "")

            // Appointment booking is chosen by step alone, for any type not caught above.
            stepValue == ApplicationStep.APPOINTMENT_BOOKING ->
                StartAppointmentBookingFlow(taskId, type)

            // Any of these three payment steps opens the payment summary at that step.
            stepValue in arrayOf(
                ApplicationStep.DARI_PENDING_PAYMENT,
                ApplicationStep.LEASE_REG_PAYMENT,
                ApplicationStep.LEASE_TENANT_PAYMENT
            ) ->
                OpenPaymentSummary(taskId, type, stepValue)

            // DOWNLOAD_CONTRACT has already been taken by the second branch, so only the dispute
            // and case letter steps match here. A completed step opens details; any other status
            // opens the completed-application screen.
            stepValue in arrayOf(
                ApplicationStep.DOWNLOAD_CONTRACT,
                ApplicationStep.UNRESOLVED_DISPUTE_LETTER,
                ApplicationStep.RESOLVED_DISPUTE_LETTER,
                ApplicationStep.STRIKED_CASE_LETTER,
                ApplicationStep.DROPPED_CASE_LETTER,
                ApplicationStep.CONCEDED_CASE_LETTER
            ) ->
                if (stepStatus == ApplicationStepStatus.COMPLETED) {
                    OpenApplicationDetails(taskId, type, applicationStep.orEmpty())
                } else {
                    OpenCompletedApplication(
                        taskId,
                        true,
                        type,
                        applicationStep.orEmpty(),
                        ApplicationApproveStatus.DOWNLOAD_CONTRACT
                    )
                }

            // For these registration types at GET_CERTIFICATE, a completed step opens the broker
            // flow and any other status opens details.
            type in arrayOf(
                BrokerIndividualRegistration, BrokerEmployeeRegistration,
                BrokerCompanyRegistration, EscrowAccountTrusteeRegistration,
                AuctioneerEmployeeRegistration, AuctioneerCompanyRegistration,
                EvaluatorEmployeeRegistration, EvaluatorCompanyRegistration,
                PrimaryDeveloperRegistration, SecondaryDeveloperRegistration
            ) && stepValue == ApplicationStep.GET_CERTIFICATE ->
                if (stepStatus == ApplicationStepStatus.COMPLETED) {
                    OpenBrokerFlow(taskId, type)
                } else {
                    OpenApplicationDetails(taskId, type, applicationStep.orEmpty())
                }

            // Permit types open details at their step once none of the step-based rules above has
            // matched.
            type in permitApplicationTypes -> OpenApplicationDetails(
                taskId,
                type,
                applicationStep.orEmpty()
            )

            // Every other known step opens review with the last flag true. AddCompany,
            // UpdateCompany and certificate types skip this branch and use their own branches
            // below, whatever their step, so OpenInvalidScreen is left only for an UNKNOWN step on
            // other types.
            type != AddCompany && type != UpdateCompany && type !in generateCertificateTypes &&
                stepValue != ApplicationStep.UNKNOWN ->
                OpenApplicationReview(taskId, type, ApplicationStep.getValue(applicationStep), true)

            type == AddCompany || type == UpdateCompany ->
                ResubmitContract(taskId, type)

            type in generateCertificateTypes ->
                OpenCertificateConfirmation(taskId, type, -1L)

            else ->
                OpenInvalidScreen
        }

        // Set once after the when; the link path above instead sets MarkTaskOpened and returns
        // early.
        _event.value = data
    }

    /**
     * Re-runs the query for the current system type with the current filters and search id, and
     * emits nothing while the current list is empty. Example: with TASK current and initFilters
     * done, the data goes to onApplyTasksFilter and tasks reloads.
     */
    fun refreshResults() {
        if (getFilters().isEmpty())
            return
        val data = ApplicationsFiltersData(
            filters = getFilters(),
            applicationId = _searchApplicationID.value
        )
        // The when picks one of the two callbacks, and the trailing (data) calls it.
        when (_applicationsSystemType.value ?: ApplicationsSystemType.APPLICATION) {
            ApplicationsSystemType.APPLICATION -> onApplyApplicationsFilter
            else -> onApplyTasksFilter
        }(data)
    }

    /**
     * Carries lookup application types into initFilters. The no-argument constructor gives an
     * empty list, which would produce type filters with no options.
     */
    data class LookUpFilters(
        val applicationTypes: List<LookUpApplicationType>,
    ) {
        constructor() : this(
            applicationTypes = emptyList()
        )
    }

    companion object {
        /**
         * Key of the search id in the SavedStateHandle, read through getLiveData for
         * searchApplicationIDLiveData.
         */
        const val PARAM_SEARCH_ID = "PARAM_SEARCH_ID"
    }
}
