/*
 * Drives the projects tab of a directory screen by turning filter choices and a typed project name
 * into a paged stream of projects from the repository, and by building the filter form from
 * location lookups. Two shared flows, one for filter lists and one for the search name, are
 * combined, and each new pair restarts the repository query. The parent DirectoryViewModel
 * supplies main-filter results, location lookups, open-filter effects and clear-filter actions,
 * and receives filter actions and the open-details event in return. The filters field is shared
 * state: the lookup collector fills it while it is empty, the main-filter collector replaces it,
 * and the open and clear handlers read it.
 */
package ae.mitevel.dari.features.directory.projects

import ae.mitevel.dari.features.directory.DirectoryEvent
import ae.mitevel.dari.features.directory.plus
import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyUsageStringRes
import ae.mitevel.dari.commons.ui.extensions.getProjectStatusStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.directory.DirectoryType
import ae.mitevel.dari.core.local.entity.directory.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem
import ae.mitevel.dari.core.local.entity.filter.clearFilters
import ae.mitevel.dari.core.local.entity.filter.plus
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType
import ae.mitevel.dari.core.local.entity.project.ProjectStatus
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

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * mainFilterApplyFlow is a plain constructor parameter, not a property, so it can only be used
 * inside init, where it is collected.
 */
class DirectoryProjectsViewModel(
    private val repo: DirectoryRepo,
    private val resourcesLoader: ResourcesLoader,
    val directoryViewModel: DirectoryViewModel,
    mainFilterApplyFlow: Flow<List<FilterItem>>,
    val directoryAnalytics: DirectoryAnalytics
) : ViewModel() {

    /**
     * Keeps the last typed name, or null when it was blank; it is merged with filters only for
     * analytics, while the query receives the name through searchNameFlow.
     */
    var projectNameFilter: String? = null
    /**
     * One of the two inputs to projects; because combine waits until each source has a value, no
     * query runs until both flows have emitted.
     */
    val applyProjectsFilterFlow: SharedFlowAsMutable<List<FilterItem>> =
        CustomMutableSharedFlow<List<FilterItem>>() { emptyList() }
    /**
     * Emitting is a suspend call, so this lambda launches in viewModelScope to let the
     * non-suspending init collectors push a filter list.
     */
    private val onApplyProjectsFilter: (List<FilterItem>) -> Unit = {
        viewModelScope.launch {
            applyProjectsFilterFlow.emit(it)
        }
    }
    /**
     * Built with debounceTimeout = 800L, unlike the filter flow, which uses the default
     * constructor settings.
     */
    val searchNameFlow: SharedFlowAsMutable<String?> =
        CustomMutableSharedFlow<String?>(debounceTimeout = 800L) { null }
    val onApplySearchNameFlowFilter: (String?) -> Unit = {
        viewModelScope.launch {
            searchNameFlow.emit(it)
        }
    }

    /**
     * Only this class sets the event; callers see it through the read-only LiveData cast below.
     */
    private val _event = SingleLiveData<DirectoryProjectsEvent>()
    val event = _event as LiveData<DirectoryProjectsEvent>

    /**
     * Starts empty, which tells the lookup collector to build the default filter form.
     */
    var filters = emptyList<FilterItem>()

    private val _totalProjectsCount = MutableLiveData<Int>()
    val totalProjectsCount = _totalProjectsCount

    /**
     * Each filter list or search name that arrives merges the latest value of the other input,
     * then queries the repository, so a new name reruns the query with the current filters.
     */
    val projects: StateFlow<PagingDataWithSource<Project>> = combine(
        applyProjectsFilterFlow,
        searchNameFlow,
    ){ filterItems, searchName ->
        searchName.plus(filterItems)
    }.transformLatest {
        // transformLatest cancels the previous repository collection when a newer filter and name
        // pair arrives, so pages from a stale query stop being emitted.
        emitAll(repo.listProjects(it, viewModelScope))
    }.onEach {
        // postValue is used because the flow can emit from a non-main thread, where setting the
        // value directly is not allowed.
        _totalProjectsCount.postValue(it.totalCount)
    }.statInWithIntValueAndTimeOut(viewModelScope)

    /**
     * Every collector below is launched in viewModelScope, so all of them stop when the ViewModel
     * is cleared.
     */
    init {

        mainFilterApplyFlow.onEach {
            // Uses the parent's fallback destination when nothing is selected yet; results for any
            // other directory type are ignored.
            if ((directoryViewModel.selectedDestination.value ?: directoryViewModel.destination) == DirectoryType.PROJECTS) {
                filters = it
                // The parent is told about the new filters before the project query is restarted.
                directoryViewModel.handleAction(DirectoryAction.ApplyFilters(filters))
                onApplyProjectsFilter(filters)
                // Analytics receives a new ArrayList of the name merged with the filters, not the
                // filters list itself.
                directoryAnalytics.filterProjects(
                    ArrayList(projectNameFilter.plus(filters))
                )
            }
        }.launchIn(viewModelScope)

        directoryViewModel.locationsLookUpsFlow.onEach { locationsLookUps ->

            if (filters.isEmpty()) {

                // Chooses Arabic or English option names for the location filters below.
                val isAr = resourcesLoader.isAr

                // Completion percentage option ids are index * 25: the first entries of the string
                // array get 0, 25, 50 and 75. That item is tied to COMPLETION_STATUS through
                // parentFilterId, shown only while the status is UNDER_CONSTRUCTION.
                filters = listOf(

                    SingleSelectionFilterItem(
                        id = FilterConstants.Key.MUNICIPALITY,
                        name = resourcesLoader.getStringOrDefault(R.string.municipality),
                        options = locationsLookUps.municipalities.map {
                            // Options are sorted by their displayed name, so the order follows the
                            // current language.
                            FilterOptionItem(
                                id = it.id,
                                name = it.nameAr.ifArabic(isAr).then(it.nameEn)
                            )
                        }.sortedBy { it.name }
                    ),

                    SingleSelectionFilterItem(
                        id = FilterConstants.Key.DISTRICT,
                        name = resourcesLoader.getStringOrDefault(R.string.district),
                        options = locationsLookUps.districts.map {
                            // Each district carries its municipality id as parentFilterValue; with
                            // disableIfParentIsNull the district filter stays disabled until a
                            // municipality is chosen.
                            FilterOptionItem(
                                id = it.id,
                                name = it.nameAr.ifArabic(isAr).then(it.nameEn),
                                parentFilterValue = it.municipalityId
                            )
                        }.sortedBy { it.name },
                        disableIfParentIsNull = true,
                        parentFilterId = FilterConstants.Key.MUNICIPALITY
                    ),

                    SingleSelectionFilterItem(
                        id = FilterConstants.Key.COMMUNITY,
                        name = resourcesLoader.getStringOrDefault(R.string.community),
                        options = locationsLookUps.communities.map {
                            // Communities are chained to the chosen district in the same way that
                            // districts are chained to the municipality.
                            FilterOptionItem(
                                id = it.id,
                                name = it.nameAr.ifArabic(isAr).then(it.nameEn),
                                parentFilterValue = it.districtId
                            )
                        }.sortedBy { it.name },
                        disableIfParentIsNull = true,
                        parentFilterId = FilterConstants.Key.DISTRICT
                    ),
                    TextInputFilterItem(
                        id = FilterConstants.Key.DEVELOPER_NAME,
                        name = resourcesLoader.getStringOrDefault(R.string.developer_name),
                        hint = resourcesLoader.getStringOrDefault(R.string.company_name_hint)
                    ),
                    SingleSelectionFilterItem(
                        id = FilterConstants.Key.BUILDING_USAGE,
                        name = resourcesLoader.getStringOrDefault(R.string.building_usage),
                        options = DirectoryProjectUsageType.values().filter {
                            // The ALL entry is excluded so that it never appears as a selectable
                            // usage.
                            it != DirectoryProjectUsageType.ALL
                        }.map {
                            FilterOptionItem(
                                id = it,
                                name = resourcesLoader.getStringOrDefault(it.getProjectPropertyUsageStringRes())
                            )
                        }
                    ),
                    SingleSelectionFilterItem(
                        id = FilterConstants.Key.COMPLETION_STATUS,
                        name = resourcesLoader.getStringOrDefault(R.string.status),
                        options = ProjectStatus.values().filter {
                            // ALL is excluded here too; UNDER_CONSTRUCTION stays, because the
                            // percentage filter depends on it.
                            it != ProjectStatus.ALL
                        }.map {
                            FilterOptionItem(
                                id = it,
                                name = resourcesLoader.getStringOrDefault(it.getProjectStatusStringRes())
                            )
                        }
                    ),
                    SingleSelectionFilterItem(
                        id = FilterConstants.Key.COMPLETION_PERCENTAGE,
                        name = resourcesLoader.getStringOrDefault(R.string.completion_percentage),
                        options = resourcesLoader.getStringArrayLocalResources()
                            .mapIndexed { index, element ->
                                FilterOptionItem(index * 25, element)
                            },
                        parentFilterId = FilterConstants.Key.COMPLETION_STATUS,
                        onlyShowIfParentValueIs = listOf(ProjectStatus.UNDER_CONSTRUCTION)
                    ),
                    MultiSelectionFilterItem(
                        id = FilterConstants.Key.PROJECT_TYPE,
                        name = resourcesLoader.getStringOrDefault(R.string.project_type),
                        options = ProjectPropertyType.values().filter {
                            // Five property types are excluded from the project-type list, and the
                            // multi-selection starts with nothing selected.
                            it != ProjectPropertyType.UNKNOWN &&
                                    it != ProjectPropertyType.APARTMENT &&
                                    it != ProjectPropertyType.ALL &&
                                    it != ProjectPropertyType.BUILDING_VILLA &&
                                    it != ProjectPropertyType.PLOTS
                        }.map {
                            FilterOptionItem(
                                id = it,
                                name = resourcesLoader.getStringOrDefault(it.getProjectPropertyTypeStringRes())
                            )
                        },
                        selectedIds = arrayListOf()
                    )
                )
            }
        }.launchIn(viewModelScope)

        // Only OpenMainFilter effects pass the type filter, and the form opens only for the
        // projects directory type.
        directoryViewModel.effectsFlow.filterIsInstance<DirectoryEffect.OpenMainFilter>().onEach {
            if (it.directoryType == DirectoryType.PROJECTS) {
                // Sends the current filters, so the form shows either the defaults or the last
                // applied selection.
                _event.value = DirectoryProjectsEvent.OpenFilters(filters)
            }
        }.launchIn(viewModelScope)

        // Unlike the open handler, this one does not check the directory type, so any ClearFilters
        // action re-applies the projects filters.
        directoryViewModel.actionsFlow.filterIsInstance<DirectoryAction.ClearFilters>().onEach {
            // The result of clearFilters is not assigned, and the same list is then emitted to
            // restart the query.
            filters.clearFilters()
            onApplyProjectsFilter(filters)
        }.launchIn(viewModelScope)
    }

    fun onProjectSelected(project: Project) {
        // Opening details is delegated to the parent by writing the project id into the parent's
        // own event holder.
        directoryViewModel._event.value = DirectoryEvent.OpenDetails(project.id)
    }

    fun onFilterWithName(name: String) {
        // A blank name such as "  " becomes null, which matches the null default passed to
        // searchNameFlow.
        projectNameFilter = name.ifBlank { null }
        onApplySearchNameFlowFilter(projectNameFilter)
        // Analytics is reported right away with the new name and the current filters.
        directoryAnalytics.filterProjects(
            ArrayList(projectNameFilter.plus(filters))
        )
    }
}
