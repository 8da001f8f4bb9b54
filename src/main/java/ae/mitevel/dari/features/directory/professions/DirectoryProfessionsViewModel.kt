/*
 * Keeps the professions directory's filter list and a debounced name search, merges them into one
 * filter set, and feeds that set to the repository's paged profession listing. The pages are
 * exposed as a StateFlow and the total count as LiveData. Filter changes come from the main filter
 * flow, but only while professions is the visible destination, and from the shared directory view
 * model's clear action. Both paths update the mutable filters field first and then re-emit it.
 * Through flatMapLatest, each new combination replaces the previous listing flow and is logged to
 * analytics.
 */
package ae.mitevel.dari.features.directory.professions

import ae.mitevel.dari.features.directory.plus
import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.directory.DirectoryType
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.clearFilters
import ae.mitevel.dari.core.local.entity.filter.override
import ae.mitevel.dari.core.local.entity.filter.plus
import ae.mitevel.dari.core.local.entity.profession.OwnerType
import ae.mitevel.dari.core.local.entity.profession.ProfessionEntity
import ae.mitevel.dari.core.local.entity.profession.ProfessionType
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.SharedFlowAsMutable
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut
import ae.mitevel.dari.features.directory.DirectoryAction
import ae.mitevel.dari.features.directory.DirectoryEffect
import ae.mitevel.dari.features.directory.DirectoryViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class DirectoryProfessionsViewModel(
    val repo: DirectoryRepo,
    resourcesLoader: ResourcesLoader,
    val directoryViewModel: DirectoryViewModel,
    private val directoryAnalytics: DirectoryAnalytics,
    mainFilterApplyFlow: Flow<List<FilterItem>>,
    type: ProfessionType?,
) : ViewModel() {

    /**
     * Name queries reach the listing only after the 800 ms debounce, and the initial null stands
     * for no name typed yet.
     */
    val searchNameFlow: SharedFlowAsMutable<String?> = CustomMutableSharedFlow(debounceTimeout = 800L, initialValue = { null })
    /**
     * Emitting suspends, so the UI gets a plain callback that launches the emit in viewModelScope.
     */
    val onApplySearchNameFlowFilter: (String?) -> Unit = { name: String? ->
        viewModelScope.launch {
            searchNameFlow.emit(name)
        }
    }

    val _event: SingleLiveData<DirectoryProfessionsEvent> = SingleLiveData()
    val event: LiveData<DirectoryProfessionsEvent> = _event

    private val _totalProfessionsCount = MutableLiveData<Int?>()
    val totalProfessionsCount: LiveData<Int?> = _totalProfessionsCount

    /**
     * The profession selection starts at the constructor's type, or UNKNOWN when that is null. The
     * owner-type filter is created hidden and names ProfessionType as its parent filter, with
     * ACCOUNT_KEEPER and DEVELOPER as the parent values.
     */
    var filters: List<FilterItem> =
        listOf(
            SingleSelectionFilterItem(
                ProfessionType::class.java,
                resourcesLoader.getStringOrDefault(R.string.filter_profession, ""),
                listOf(
                    FilterOptionItem(
                        ProfessionType.BROKERAGE,
                        resourcesLoader.getStringOrDefault(R.string.brokerage, ""),
                    ),
                    FilterOptionItem(
                        ProfessionType.EVALUATOR,
                        resourcesLoader.getStringOrDefault(R.string.evaluator, ""),
                    ),
                    FilterOptionItem(
                        ProfessionType.SURVEYING,
                        resourcesLoader.getStringOrDefault(R.string.surveying, ""),
                    ),
                    FilterOptionItem(
                        ProfessionType.AUCTIONEER,
                        resourcesLoader.getStringOrDefault(R.string.auctioneer, ""),
                    ),
                    FilterOptionItem(
                        ProfessionType.ACCOUNT_KEEPER,
                        resourcesLoader.getStringOrDefault(R.string.account_keeper, ""),
                    ),
                    FilterOptionItem(
                        ProfessionType.DEVELOPER,
                        resourcesLoader.getStringOrDefault(R.string.developer, ""),
                    )
                ),
                type ?: ProfessionType.UNKNOWN
            ),
            SingleSelectionFilterItem(
                OwnerType::class.java,
                resourcesLoader.getStringOrDefault(R.string.owner_type, ""),
                listOf(
                    FilterOptionItem(OwnerType.ALL, resourcesLoader.getStringOrDefault(R.string.all, "")),
                    FilterOptionItem(OwnerType.Company, resourcesLoader.getStringOrDefault(R.string.company, "")),
                    FilterOptionItem(OwnerType.Individual, resourcesLoader.getStringOrDefault(R.string.individual, "")),

                    ),
                showHideParentValueIs = listOf(
                    ProfessionType.ACCOUNT_KEEPER,
                    ProfessionType.DEVELOPER,
                ),
                showHideParentFilterId = listOf(ProfessionType::class.java),
                isHidden = true
            )
        )


    /**
     * The initial value is a lambda, so it returns whatever the filters field holds when it is
     * read.
     */
    private val applyProfessionsFilterFlow: SharedFlowAsMutable<List<FilterItem>> =
        CustomMutableSharedFlow(initialValue = { filters })
    /**
     * This is the single path used to re-run the listing, both from the main filters and after a
     * clear.
     */
    private val onApplyProfessionsFilter: (List<FilterItem>) -> Unit = { filters: List<FilterItem> ->
        viewModelScope.launch {
            applyProfessionsFilterFlow.emit(filters)
        }
    }

    init {
        // Main filters are only applied while the professions tab is the visible destination
        mainFilterApplyFlow.onEach { filters ->
            val visibleDirectoryType = directoryViewModel.selectedDestination.value ?: directoryViewModel.destination
            // When selectedDestination has no value yet, the default destination decides, so
            // filters aimed at another tab are ignored.
            if (visibleDirectoryType != DirectoryType.PROFESSIONS) return@onEach

            // The list is stored before anything else so that a later OpenMainFilters or
            // ClearFilters works on the latest selection.
            this.filters = filters
            directoryViewModel.handleAction(DirectoryAction.ApplyFilters(filters))

            onApplyProfessionsFilter(this.filters)
        }.launchIn(viewModelScope)
    }

    /**
     * Combine emits again whenever either source changes. For example, a typed name with BROKERAGE
     * selected becomes one list, built by the directory package's plus, and that list goes to both
     * analytics and the repository.
     */
    val professions: StateFlow<PagingDataWithSource<ProfessionEntity>> = combine(
        applyProfessionsFilterFlow,
        searchNameFlow,
    ) { filters, searchName ->
        searchName + filters
    }.flatMapLatest { filters ->
        directoryAnalytics.filterProfessions(filters)
        // The paging flow is tied to viewModelScope, so it stops when the view model is cleared.
        repo.listProfessions(
            filters = filters,
            scope = viewModelScope,
        )
    }.onEach {
        // postValue allows this to run off the main thread, and the count follows every emitted
        // page source.
        _totalProfessionsCount.postValue(it.totalCount)
    }.statInWithIntValueAndTimeOut(viewModelScope)

    init {
        // OpenMainFilter effects for other directory types are skipped, and the filter screen
        // receives the current list.
        directoryViewModel.effectsFlow.filterIsInstance<DirectoryEffect.OpenMainFilter>().onEach { effect ->
            if (effect.directoryType == DirectoryType.PROFESSIONS)
                _event.value = DirectoryProfessionsEvent.OpenMainFilters(this.filters)
        }.launchIn(viewModelScope)
        // This reacts to every ClearFilters action, with no destination check.
        directoryViewModel.actionsFlow.filterIsInstance<DirectoryAction.ClearFilters>().onEach {
            filters.clearFilters()
            // After the clear, the profession selection is set back to UNKNOWN.
            filters.override(ProfessionType::class.java, ProfessionType.UNKNOWN)
            // The same list instance is re-emitted so the listing reloads with the cleared
            // selection.
            onApplyProfessionsFilter(filters)
        }.launchIn(viewModelScope)
    }
}
