/*
 * Shows one building's details and a filtered list of the properties inside it. The `building`
 * LiveData turns the repository's detail result into a `Building` and sends errors to `state`.
 * Construction narrows the shared `filters` to units of this building and builds bedroom and
 * rent-status tabs from those filters. It then sends the initial filter set through
 * `applyFilterFlow`, where each new set replaces the previous listing query and refreshes
 * `totalCount`.
 */
package ae.mitevel.dari.features.properties.building

import ae.mitevel.dari.features.properties.R

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.model.Building
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.tabs.TabData
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.filter.override
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.property.filter.PropertyFiltersData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class BuildingDetailsViewModel(
    repo: PropertyRepo,
    val propertyId: Long,
    val propertySystemType: PropertySystemType,
    buildingRegistrationNumber: String,
    private val resourcesLoader: ResourcesLoader,
    val filters: List<FilterItem>,
) : ViewModel() {

    val _event = SingleLiveData<BuildingDetailsEvent>()
    val event: LiveData<BuildingDetailsEvent> = _event

    private val _state = SingleLiveData<BuildingDetailsViewState>()
    internal val state: LiveData<BuildingDetailsViewState> = _state

    val softFilters = MutableLiveData<List<TabData>>()

    /**
     * Only a success result sets a value; an error is sent to `_state` as `Failed`, and any other
     * result is ignored, so the building stays unset until a success arrives.
     */
    val building: LiveData<Building> = MediatorLiveData<Building>().apply {
        val source = repo.getPropertyDetails(
            id = propertyId, propertySystemType = propertySystemType
        )
        addSource(source) {
            when (it) {
                is Result.Success -> with(it.data) {
                    value = Building(
                        name = buildingNumber,
                        municipality = (muncipalityAr.ifArabic(resourcesLoader.isAr())
                                then muncipalityEn),
                        district = ((districtAr.ifArabic(resourcesLoader.isAr()))
                                then districtEn),
                        community = ((communityAr.ifArabic(resourcesLoader.isAr()))
                                then communityEn),
                        plotNumber = plotNumber,
                    )
                }

                is Result.Error -> _state.value = BuildingDetailsViewState.Failed(it)
                else -> Unit
            }
        }
    }

    private val applyFilterFlow =
        CustomMutableSharedFlow<PropertyFiltersData>()


    /**
     * Launches a coroutine for each call so that non-suspending callers can emit new filter data
     * into the listing pipeline.
     */
    val onApplyFilter: (PropertyFiltersData) -> Unit = { data ->
        viewModelScope.launch {
            applyFilterFlow.emit(data)
        }
    }

    private val _totalCount = MutableLiveData<Int>()
    internal val totalCount: LiveData<Int> = _totalCount

    init {
        // This changes the shared `filters` list in place before the rent status and bedrooms are
        // read below, so the first query is already restricted to units with this building
        // registration number.
        overrideFilters(
            FilterConstants.Key.PROPERTY_TYPE to PropertyType.UNIT,
            FilterConstants.Key.BUILDING_REGISTRATION_NUMBER to buildingRegistrationNumber
        )

        val rentStatus =
            filters.getValue(FilterConstants.Key.RENT_STATUS) as? FilterConstants.Value

        val bedroomKey = FilterConstants.Key.BEDROOMS

        // If the bedrooms value is missing or is not a list, the result is an empty list, so no
        // bedroom option starts selected.
        val bedrooms =
            filters.getValue(bedroomKey) as? List<Int> ?: emptyList()

        softFilters.value = listOf(
            TabData(
                id = bedroomKey,
                title = resourcesLoader.getStringOrDefault(R.string.bedrooms, ""),
                options = resourcesLoader.getStringArray().mapIndexed { index, s ->
                    TabData(
                        id = index,
                        title = s,
                        isSelected = bedrooms.contains(index),
                        parentID = bedroomKey
                    )
                }),
            TabData(
                id = FilterConstants.Key.RENT_STATUS to FilterConstants.Value.VACANT,
                title = resourcesLoader.getStringOrDefault(R.string.vacant, ""),
                isSelected = rentStatus == FilterConstants.Value.VACANT
            ),
            TabData(
                id = FilterConstants.Key.RENT_STATUS to FilterConstants.Value.LEASED,
                title = resourcesLoader.getStringOrDefault(R.string.leased, ""),
                isSelected = rentStatus == FilterConstants.Value.LEASED
            )
        )
    }

    /**
     * `flatMapLatest` drops the previous listing flow whenever a new `PropertyFiltersData` is
     * emitted.
     */
    val properties = applyFilterFlow.flatMapLatest {
        repo.listProperties(
            propertySystemType = it.selectedSystemType,
            filters = it.filters,
            orgType = it.service,
            orgId = it.applicationId,
            scope = viewModelScope
        )
    }.onEach {
        // Uses `postValue` because this collector is not guaranteed to run on the main thread.
        _totalCount.postValue(it.totalCount)
    }.statInWithIntValueAndTimeOut(viewModelScope)

    init {
        // Sits after `properties` so that the listing pipeline is built before the first filter
        // set is emitted.
        onApplyFilter(PropertyFiltersData(filters, propertySystemType))
    }

    /**
     * Applies each key/value pair to the shared `filters` list through `override`, in argument
     * order.
     */
    fun overrideFilters(vararg items: Pair<Any, Any?>) {
        items.forEach { (key, text) ->
            filters.override(key, text)
        }
    }
}
