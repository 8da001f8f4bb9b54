/*
 * Holds the state of a directory screen with a projects tab and a professions tab, opening on the
 * tab given by destination. UI actions go through handleAction into actionsFlow, and each
 * ApplyFilters action becomes a FiltersApplied effect on effects. openMainFilter emits a
 * DirectoryEffect for the current tab on effectsFlow. Municipality, district and community lookups
 * from the repository are zipped into one LiveData, and each result is republished on
 * locationsLookUpsFlow after a FiltersLoaded effect. The observer on that LiveData is attached
 * while the instance is built and removed in onCleared.
 */
package ae.mitevel.dari.features.directory

import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.commons.views.tabs.TabData
import ae.mitevel.dari.core.local.entity.directory.DirectoryType
import ae.mitevel.dari.core.local.entity.filter.appliedFiltersCount
import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import ae.mitevel.dari.core.local.entity.profession.ProfessionType
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.SharedFlowAsMutable
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.filter
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.core.utils.zip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DirectoryViewModel constructor(
    resourcesLoader: ResourcesLoader,
    val destination: DirectoryType,
    private val directoryAnalytics: DirectoryAnalytics,
    lookUpsRepo: LookUpsRepo,
    var preselectedProfessionType: ProfessionType? = null
) : ViewModel() {

    /**
     * Only the tab whose id equals destination starts selected, and a missing string resource
     * leaves a title empty rather than failing.
     */
    val tabs: MutableLiveData<List<TabData>> = MutableLiveData(
        listOf(
            TabData(
                id = DirectoryType.PROJECTS,
                title = resourcesLoader.getStringOrDefault(R.string.directory_projects_tab_title, ""),
                isSelected = destination == DirectoryType.PROJECTS
            ),
            TabData(
                id = DirectoryType.PROFESSIONS,
                title = resourcesLoader.getStringOrDefault(R.string.directory_professions_tab_title, ""),
                isSelected = destination == DirectoryType.PROFESSIONS
            )
        )
    )

    /**
     * Both names point to the same public MutableLiveData, so a write through either one is what
     * openMainFilter later reads.
     */
    val _selectedDestination = MutableLiveData(destination)
    val selectedDestination: MutableLiveData<DirectoryType> = _selectedDestination

    val _event: SingleLiveData<Any> = SingleLiveData()
    val event = _event

    /**
     * Emitting happens in a new viewModelScope coroutine, so non-suspending callers such as the
     * observer and the init block can push effects.
     */
    val pushEffect: (FiltersEffect) -> Unit = {
        viewModelScope.launch {
            _effects.emit(it)
        }
    }

    private val _effects: SharedFlowAsMutable<FiltersEffect> = CustomMutableSharedFlow()
    /**
     * The state reads LoadingFilters until the first subscriber starts collection and an effect
     * arrives, and afterwards it holds the latest effect.
     */
    val effects = _effects.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        FiltersEffect.LoadingFilters
    )

    private val _locationsLookUpsFlow: SharedFlowAsMutable<LocationsLookUps> =
        CustomMutableSharedFlow()
    /**
     * Consecutive equal lookup values reach each collector only once.
     */
    val locationsLookUpsFlow: Flow<LocationsLookUps> =
        _locationsLookUpsFlow.distinctUntilChanged()

    val handleAction: (DirectoryAction) -> Unit = {
        viewModelScope.launch {
            _actionsFlow.emit(it)
        }
    }

    private val _actionsFlow = CustomMutableSharedFlow<DirectoryAction>(0, dropOldest = true)
    /**
     * The exposed flow keeps the mutable type, so code outside this class can emit actions
     * directly as well as through handleAction.
     */
    val actionsFlow: SharedFlowAsMutable<DirectoryAction> = _actionsFlow

    private val _effectsFlow = CustomMutableSharedFlow<DirectoryEffect>(0, dropOldest = true)
    val effectsFlow: SharedFlowAsMutable<DirectoryEffect> = _effectsFlow

    /**
     * FiltersLoaded is pushed before the lookups are emitted.
     */
    private val locationsLookUpsObserver = Observer<LocationsLookUps> {
        pushEffect(FiltersEffect.FiltersLoaded)
        viewModelScope.launch {
            _locationsLookUpsFlow.emit(it)
        }
    }

    // Combines municipalities, districts and communities once each list is non-empty
    private val locationsLookUpsLiveData: LiveData<LocationsLookUps> = lookUpsRepo.getMunicipalitiesLookUps()
        .toLiveData()
        .data()
        .filter { it.isNotEmpty() }
        .zip(
            lookUpsRepo.getDistrictsLookUps()
                .toLiveData()
                .data()
                .filter { it.isNotEmpty() }
        ) { municipalities, districts ->
            return@zip LocationsLookUps(municipalities, districts)
        }.zip(
            lookUpsRepo.getCommunitiesLookUps()
                .toLiveData()
                .data()
                .filter { communities -> communities.isNotEmpty() }
        ) { locationsLookUps, communities ->
            locationsLookUps.communities = communities
            // Communities are set on the object built by the first zip, so this step mutates that
            // instance instead of creating a new one.
            return@zip locationsLookUps
        }.also {
            // observeForever ignores lifecycles, so this observer stays active until onCleared
            // removes it.
            it.observeForever(locationsLookUpsObserver)
        }

    override fun onCleared() {
        // Without this removal, the repository-backed LiveData would keep a reference to the
        // observer and, through it, to this ViewModel.
        locationsLookUpsLiveData.removeObserver(locationsLookUpsObserver)
    }

    init {
        // Analytics fire here only for the opening tab, so later tab switches rely on callers
        // invoking sendSelectedTabAnalytics.
        sendSelectedTabAnalytics(destination)
        // The effect carries the count of filters applied by that action, as computed by
        // appliedFiltersCount.
        actionsFlow.filterIsInstance<DirectoryAction.ApplyFilters>().onEach {
            pushEffect(
                FiltersEffect.FiltersApplied(
                    it.filters.appliedFiltersCount
                )
            )
        }.launchIn(viewModelScope)
    }

    fun openMainFilter() {
        viewModelScope.launch {
            // If selectedDestination holds no value, the constructor's destination is used
            // instead.
            _effectsFlow.emit(
                DirectoryEffect.OpenMainFilter(selectedDestination.value ?: destination)
            )
        }
    }

    fun sendSelectedTabAnalytics(type: DirectoryType) {
        when (type) {
            DirectoryType.PROJECTS ->
                directoryAnalytics.openProjects()

            DirectoryType.PROFESSIONS ->
                directoryAnalytics.openProfessions()
        }
    }

}
