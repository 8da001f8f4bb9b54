/*
 * Drives a screen for picking ELMS projects: it loads location and project-name lookups, turns
 * them into filter definitions, and lists the projects that match the active filters. The lookups
 * are zipped into one LiveData that is observed forever from construction, and its observer
 * rebuilds filters and sets the state to FiltersLoaded. Each filter list on mainFilterApplyFlow
 * replaces filters, updates the applied-count state and is pushed through onApplyFilter into
 * applyFilterFlow. projects switches to a new repo.listProjects query on each emission, and
 * onCleared removes the lookup observer.
 */
package ae.mitevel.dari.features.application.elmsProjectSelection

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.projectPropertyTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.core.local.entity.directory.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.directory.project.ProjectListOpenMode
import ae.mitevel.dari.core.local.entity.elmsproject.ElmsProject
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterStyle
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem
import ae.mitevel.dari.core.local.entity.filter.appliedFiltersCount
import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.local.entity.lookup.ProjectName
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.cached
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.filter
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.features.application.R

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SelectElmsProjectViewModel(
    val repo: DeveloperPermitsRepo,
    private val lookUpsRepo: LookUpsRepo,
    openMode: ProjectListOpenMode,
    val applicationTypeKey: ApplicationTypeKey,
    val prevSavedStateHandle: SavedStateHandle? = null,
    private val resourcesLoader: ResourcesLoader,
    mainFilterApplyFlow: Flow<List<FilterItem>>,
) : ViewModel() {

    /**
     * Starting value of filters, so the first onApplyFilter call in init sends an empty filter
     * list.
     */
    private val preSelected = listOf<FilterItem>()

    /**
     * Runs each time the zipped lookups emit and replaces the whole filters list, so filters
     * chosen before are dropped on every emission.
     */
    private val lookUpsObserver: Observer<Pair<LocationsLookUps, List<ProjectName>>> = Observer { pair ->
        val (locationLookUps, projectNames) = pair
        val isAr = resourcesLoader.isAr()
        // Property types that are not offered as project type options
        val excludedTypes = listOf(
            ProjectPropertyType.UNKNOWN,
            ProjectPropertyType.APARTMENT,
            ProjectPropertyType.ALL,
            ProjectPropertyType.BUILDING_VILLA,
            ProjectPropertyType.PLOTS,
        )
        // Builds one filter per field, in the order shown: project number, name, municipality,
        // district, community and project type.
        filters = listOf(
            TextInputFilterItem(
                id = FilterConstants.Key.PROJECT_NUMBER,
                name = resourcesLoader.getStringOrDefault(R.string.svc_permit_project_number, ""),
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.NAME,
                name = resourcesLoader.getStringOrDefault(R.string.svc_project_name_recommendation, ""),
                options = projectNames.map {
                    // Each label is chosen between nameAr and nameEn using isAr, and options are
                    // sorted by that label so the order follows the display language.
                    FilterOptionItem(
                        it.id, it.nameAr.ifArabic(isAr).then(it.nameEn)
                    )
                }.sortedBy { it.name }),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.MUNICIPALITY,
                name = resourcesLoader.getStringOrDefault(R.string.common_municipality, ""),
                options = locationLookUps.municipalities.map {
                    FilterOptionItem(
                        it.id, it.nameAr.ifArabic(isAr).then(it.nameEn)
                    )
                }.sortedBy { it.name },
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.DISTRICT,
                name = resourcesLoader.getStringOrDefault(R.string.common_district, ""),
                parentFilterId = FilterConstants.Key.MUNICIPALITY,
                options = locationLookUps.districts.map {
                    // parentFilterValue ties each district to its municipality. Together with
                    // parentFilterId, this lets district options follow the chosen municipality.
                    FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn), parentFilterValue = it.municipalityId)
                }.sortedBy { it.name },
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.COMMUNITY,
                name = resourcesLoader.getStringOrDefault(R.string.common_community, ""),
                parentFilterId = FilterConstants.Key.DISTRICT,
                options = locationLookUps.communities.map {
                    // Communities point to their district through districtId, the same way
                    // districts point to their municipality, which gives a three-level chain of
                    // municipality, district and community.
                    FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn), parentFilterValue = it.districtId)
                }.sortedBy { it.name },
            ),
            MultiSelectionFilterItem(
                id = FilterConstants.Key.PROJECT_TYPE,
                name = resourcesLoader.getStringOrDefault(R.string.common_property_type, ""),
                options = ProjectPropertyType.values()
                    .filter { excludedTypes.contains(it).not() }
                    .map { FilterOptionItem(it, resourcesLoader.getStringOrDefault(it.projectPropertyTypeStringRes, "")) },
                style = MultiSelectionFilterStyle.HORIZONTAL,
            ),
        )
        // Tells the view that the filter definitions are ready.
        _state.value = FiltersEffect.FiltersLoaded
    }

    /**
     * Each source only passes non-empty lists, so an empty lookup blocks the combined value and
     * the observer never runs for it.
     */
    private val lookUpsLiveData = lookUpsRepo.getMunicipalitiesLookUps().toLiveData().data().filter {
        it.isNotEmpty()
    }.zip(lookUpsRepo.getDistrictsLookUps().toLiveData().data().filter {
        it.isNotEmpty()
    }) { municipalities: List<Municipality>, districts: List<District> ->
        LocationsLookUps(municipalities, districts)
    }.zip(lookUpsRepo.getCommunitiesLookUps().toLiveData().data().filter {
        it.isNotEmpty()
    }) { locations: LocationsLookUps, communities: List<Community> ->
        locations.apply { this.communities = communities }
    }.zip(lookUpsRepo.getElmsProjectNamesLookUps().data().filter {
        it.isNotEmpty()
    }) { locations: LocationsLookUps, projectName: List<ProjectName> ->
        Pair(locations, projectName)
    }.apply { observeForever(lookUpsObserver) }

    private val _state = cached<FiltersEffect>()
    val state = _state

    val selectionMode = MutableLiveData(openMode)

    val selectedProjects = arrayListOf<ElmsProject>()
    /**
     * Holds the list size when the object is built, which is 0; it does not follow later changes
     * to selectedProjects by itself.
     */
    val _selectedCount = MutableLiveData(selectedProjects.size)
    val selectedCount = _selectedCount

    private val applyFilterFlow = CustomMutableSharedFlow { listOf<FilterItem>() }

    /**
     * Launches a coroutine so that the suspending emit can be called from plain callbacks and from
     * init.
     */
    val onApplyFilter: (List<FilterItem>) -> Unit = {
        viewModelScope.launch { applyFilterFlow.emit(it) }
    }

    var filters: List<FilterItem> = preSelected
        private set

    val _event = SingleLiveData<SelectElmsProjectEvent>()
    val event = _event.toSingleMediatorLiveData { _, _ -> false }
    /**
     * flatMapLatest cancels the listing for the previous filter list whenever a new one arrives,
     * so only the newest filters produce results.
     */
    val projects = applyFilterFlow.flatMapLatest {
        repo.listProjects(it, viewModelScope)
    }.statInWithIntValueAndTimeOut(viewModelScope)


    /**
     * The state is LoadingFilters until the lookup observer switches it to FiltersLoaded.
     */
    init {
        _state.value = FiltersEffect.LoadingFilters
        mainFilterApplyFlow.onEach {
            filters = it
            // The count is taken from the new filter list, so it reflects only the filters that
            // were just applied.
            _state.value = FiltersEffect.FiltersApplied(filters.appliedFiltersCount)
            onApplyFilter(filters)
        }.launchIn(viewModelScope)
        // Starts the first project load with the current filters before any filter is applied from
        // the main screen.
        onApplyFilter(filters)
    }

    override fun onCleared() {
        // Removing the forever observer lets the LiveData stop holding the observer, and through
        // it this ViewModel, after the screen is gone.
        lookUpsLiveData.removeObserver(lookUpsObserver)
    }
}
