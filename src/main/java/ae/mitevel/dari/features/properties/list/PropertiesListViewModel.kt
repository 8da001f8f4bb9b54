/*
 * Backs a property list screen that either opens a property's details or lets the user pick one or
 * several properties, depending on openMode. Filter definitions are kept per PropertySystemType in
 * filtersBySystemType: initFilters builds them from lookup data, which is locations,
 * power-of-attorney customers and mortgage types, and ends each list with a property type soft
 * filter created once in the first init block. Whenever filters or lookups change, refreshResults
 * pushes a PropertyFiltersData into applyFilterFlow, and properties re-runs the listing for the
 * latest filters under the latest service read from serviceDao. Results from screens opened from
 * here come back through SavedStateHandle keys and turn into events or selection changes.
 * Declaration order matters: the first init block relies on the soft filter map, applyFilterFlow
 * and _filterEffects already being set, and it registers lookUpsObserver forever, which only
 * onCleared removes.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.features.properties.R

import ae.mitevel.dari.commons.analytic.manager.properties.PropertiesAnalytics
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.stateFlow
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.core.local.dao.ServiceDao
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterStyle
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SoftFilterItem
import ae.mitevel.dari.core.local.entity.filter.SoftFilterOption
import ae.mitevel.dari.core.local.entity.filter.SwitchFilterItem
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem
import ae.mitevel.dari.core.local.entity.filter.appliedFiltersCount
import ae.mitevel.dari.core.local.entity.filter.override
import ae.mitevel.dari.core.local.entity.filter.preSelect
import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.local.entity.lookup.POACustomer
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.AcquisitionType
import ae.mitevel.dari.core.local.entity.property.filter.AllocationType
import ae.mitevel.dari.core.local.entity.property.filter.Authorization
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.property.filter.OwnershipType
import ae.mitevel.dari.core.local.entity.property.filter.PropertyFiltersData
import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.cached
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.filter
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.core.utils.zip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

/**
 * mainFilterApplyFlow delivers whole filter lists that replace the current system type's list,
 * handle carries values written back by screens opened from here, and a non-null
 * buildingRegistrationNumber makes construction itself emit a jump to building unit selection for
 * buildingId.
 */
class PropertiesListViewModel(
    val repo: PropertyRepo,
    val resourcesLoader: ResourcesLoader,
    mainFilterApplyFlow: Flow<List<FilterItem>>,
    val prevSavedStateHandle: SavedStateHandle?,
    handle: SavedStateHandle?,
    val preSelectedPropertiesIds: List<Long>,
    lookUpsRepo: LookUpsRepo,
    userUseCases: UserUseCases,
    val openMode: PropertyListOpenMode,
    selectedSystemType: PropertySystemType,
    val serviceType: ServiceType,
    val analytics: PropertiesAnalytics,
    buildingId: Long,
    buildingRegistrationNumber: String?,
    private val filterPreSelections: List<FilterPreSelection>,
    val applicationId: Long?,
    serviceDao: ServiceDao,
    val keyValueDatabase: KeyValueDatabase,
) : ViewModel() {

    /**
     * Written by the properties flow each time serviceDao emits the service for serviceType.id;
     * until then it is null, so an early refreshResults sends a PropertyFiltersData whose service
     * is null.
     */
    var service: Service? = null

    /**
     * Only PROPERTY_SELECTION_MULTI counts here, while isSelectionMode below is true for every
     * mode except OPEN_DETAILS, so single selection is selection mode but not multi-selection
     * mode.
     */
    val isMultiSelectionMode = openMode == PropertyListOpenMode.PROPERTY_SELECTION_MULTI

    val isSelectionMode = openMode != PropertyListOpenMode.OPEN_DETAILS

    /**
     * The flow emits once and completes, so this LiveData holds the login state read when it first
     * became active and does not follow later login or logout.
     */
    val isUserLoggedIn = flow { emit(userUseCases.isLoggedIn()) }.asLiveData()

    /**
     * _event and event are the same object, so both names reach the same SingleLiveData and any
     * holder of event can post to it.
     */
    val _event = SingleLiveData<PropertiesListEvent>()
    val event = _event

    /**
     * state is the same object as the private _state, only written by
     * showSelectedCountAndUpdateViewState in this class.
     */
    private val _state = cached<PropertiesListViewState>()
    val state = _state

    /**
     * Seeded with the non-null selectedSystemType, so its value is set from construction on;
     * propertySystemType is the same MutableLiveData, which lets the screen switch the system type
     * directly.
     */
    val _propertySystemType = MutableLiveData(selectedSystemType)
    val propertySystemType = _propertySystemType

    /**
     * The capacity is the number of PropertySystemType constants, six here going by the exhaustive
     * when in getDefaultPropertySoftFilterSelection. Only ELMS, TAWTHEEQ and MORTGAGED are filled
     * by initFilters; another type gets a list only when mainFilterApplyFlow emits while it is
     * selected, and reads as empty otherwise.
     */
    val filtersBySystemType = HashMap<PropertySystemType, List<FilterItem>>(
        /* initialCapacity = */ PropertySystemType.values().size,
    )
    /**
     * Filled once in the first init block; initFilters appends these same objects to every rebuilt
     * list, so any state a soft filter holds survives rebuilding, while all other filter items are
     * created fresh.
     */
    private val softFiltersBySystemType = HashMap<PropertySystemType, SoftFilterItem>(
        /* initialCapacity = */ PropertySystemType.values().size,
    )

    /**
     * Launching lets non-suspending callers such as setSelectionModeFilter push an effect; the
     * emit runs in viewModelScope, so effects pushed after the ViewModel is cleared are dropped
     * with the scope.
     */
    val pushFiltersEffect: (FiltersEffect) -> Unit = { effect: FiltersEffect ->
        viewModelScope.launch {
            _filterEffects.emit(effect)
        }
    }

    /**
     * Declared after pushFiltersEffect, which is fine because the lambda only reads this field
     * when invoked, and its first call comes from the init block below, after this line has run.
     */
    val _filterEffects = CustomMutableSharedFlow<FiltersEffect>()

    /**
     * Sharing starts with the first collector, and until an effect arrives the value is
     * LoadingFilters; being a StateFlow, it keeps only the latest effect and skips an effect equal
     * to the current one.
     */
    val filterEffects = _filterEffects.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = FiltersEffect.LoadingFilters,
    )

    /**
     * Runs on every emission of lookUpsLiveData: a new LookUpFiltersObserver handles the lookups,
     * then refreshResults re-queries with the filters as they stand afterwards, so each lookup
     * update also re-runs the listing.
     */
    private val lookUpsObserver = Observer<LookUpFilters> { filters ->
        LookUpFiltersObserver(this).onChanged(filters)
        refreshResults()
    }

    /**
     * Joins five lookup streams into one LookUpFilters: the three location lookups first become a
     * LocationsLookUps, then POA customers and mortgage types are added, and any null list still
     * left is replaced by an empty one through orEmpty.
     */
    private val lookUpsLiveData = run {
        // Municipality, district and community results drop null data before joining, unlike the
        // POA customer and mortgage type streams below, whose nulls pass through and become empty
        // lists.
        val locationsLookUpsLiveData = lookUpsRepo.getMunicipalitiesLookUps()
            .toLiveData()
            .data()
            .filter { it != null }
            .zip(
                lookUpsRepo.getDistrictsLookUps()
                    .toLiveData()
                    .data()
                    .filter { it != null },
            ) { municipalities, districts ->
                Pair(municipalities, districts)
            }
            .zip(
                lookUpsRepo.getCommunitiesLookUps()
                    .toLiveData()
                    .data()
                    .filter { it != null },
            ) { (municipalities, districts), communities ->
                LocationsLookUps(municipalities.orEmpty(), districts.orEmpty(), communities.orEmpty())
            }

        // Mortgage types are requested with a null argument, and the final zip packs all parts
        // into a LookUpFilters in the order its destructuring in getELMSFilters expects.
        lookUpsRepo.fetchPOACustomers()
            .toLiveData()
            .data()
            .zip(locationsLookUpsLiveData) { poaCustomers, locationsLookUps ->
                Pair(poaCustomers, locationsLookUps)
            }
            .zip(
                lookUpsRepo.getMortgageTypes(null)
                    .toLiveData()
                    .data(),
            ) { (poaCustomers, locationsLookUps), mortgageTypes ->
                LookUpFilters(
                    locationsLookUps = locationsLookUps,
                    poaCustomers = poaCustomers.orEmpty(),
                    mortgageTypes = mortgageTypes.orEmpty(),
                )
            }
    }

    /**
     * Filled and emptied elsewhere; after changing it, showSelectedCountAndUpdateViewState must be
     * called, because the count and view state are not derived from this list automatically.
     */
    val selectedProperties: ArrayList<PropertyEntity> = ArrayList()

    /**
     * Starts at zero and, within this class, is only written by
     * showSelectedCountAndUpdateViewState.
     */
    private val _selectedCount = MutableLiveData(0)

    val selectedCount = _selectedCount

    /**
     * The three system types offered as the screen's main choices; PMA_PROPERTIES, OFP and
     * COOPERATIVE are not offered, and a missing string resource leaves an empty label.
     */
    private val allFilters =
        listOf(
            FilterOptionItem(
                id = PropertySystemType.ELMS,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.ownership,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = PropertySystemType.TAWTHEEQ,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.dara,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = PropertySystemType.MORTGAGED,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.mortage,
                    default = "",
                ),
            ),
        )

    /**
     * True when the user is not a bank user, which is the case where the mortgaged option must be
     * hidden.
     */
    private val hiddenSystemTypeFlow = flow { emit(!userUseCases.isBankUser()) }

    /**
     * The zip pairs the single emission of each flow, so this emits once. Example: for a bank user
     * hide is false and all three options stay; for anyone else hide is true and only ELMS and
     * TAWTHEEQ remain, because MORTGAGED fails the id check.
     */
    val mainFilters: LiveData<List<FilterOptionItem>> = hiddenSystemTypeFlow
        .zip(flowOf(allFilters)) { hide, allFilters ->
            allFilters.filter { filter ->
                filter.id != PropertySystemType.MORTGAGED || !hide
            }
        }.asLiveData()

    /**
     * Fed by onApplyFilter and read by properties, where each new PropertyFiltersData cancels the
     * listing still running for the previous one.
     */
    val applyFilterFlow = CustomMutableSharedFlow<PropertyFiltersData>()

    /**
     * Launching lets refreshResults emit from non-suspending code; the emit runs in
     * viewModelScope.
     */
    val onApplyFilter: (PropertyFiltersData) -> Unit = { data: PropertyFiltersData ->
        viewModelScope.launch {
            applyFilterFlow.emit(data)
        }
    }

    /**
     * Builds the property type soft filter for each of the three offered system types, then sets
     * up selection-mode filters and starts observing lookups; isLandOnlyService and
     * isUnitOnlyService work here because serviceType and openMode are constructor properties,
     * already set.
     */
    init {
        // Traced for a land-only service such as MORTGAGE_REGISTRATION_LAND: ALL gets false as its
        // third argument, LAND gets true and UNIT gets false, the whole item is disabled, and the
        // default selection is LAND. For an unrestricted service every option gets true and the
        // default is ALL.
        val elmsSoftFilter = SoftFilterItem(
            FilterConstants.Key.PROPERTY_TYPE,
            listOf(
                SoftFilterOption(
                    resourcesLoader.getStringOrDefault(
                        stringResId = R.string.all,
                        default = "",
                    ),
                    PropertyType.ALL,
                    !isLandOnlyService() && !isUnitOnlyService(),
                ),
                SoftFilterOption(
                    resourcesLoader.getStringOrDefault(
                        stringResId = R.string.land,
                        default = "",
                    ),
                    PropertyType.LAND,
                    !isLandOnlyService() && !isUnitOnlyService() || isLandOnlyService(),
                ),
                SoftFilterOption(
                    resourcesLoader.getStringOrDefault(
                        stringResId = R.string.unit,
                        default = "",
                    ),
                    PropertyType.UNIT,
                    !isLandOnlyService() && !isUnitOnlyService() || isUnitOnlyService(),
                ),
            ),
            getDefaultPropertySoftFilterSelection(PropertySystemType.ELMS),
            isEnabled = !isLandOnlyService() && !isUnitOnlyService(),
        )

        // Same as the ELMS soft filter without the ALL option; the default is LAND unless the
        // service is unit-only, in which case it is UNIT.
        val mortgagedSoftFilter = SoftFilterItem(
            FilterConstants.Key.PROPERTY_TYPE,
            listOf(
                SoftFilterOption(
                    resourcesLoader.getStringOrDefault(
                        stringResId = R.string.land,
                        default = "",
                    ),
                    PropertyType.LAND,
                    !isLandOnlyService() && !isUnitOnlyService() || isLandOnlyService(),
                ),
                SoftFilterOption(
                    resourcesLoader.getStringOrDefault(
                        stringResId = R.string.unit,
                        default = "",
                    ),
                    PropertyType.UNIT,
                    !isLandOnlyService() && !isUnitOnlyService() || isUnitOnlyService(),
                ),
            ),
            getDefaultPropertySoftFilterSelection(PropertySystemType.MORTGAGED),
            isEnabled = !isLandOnlyService() && !isUnitOnlyService(),
        )

        // UNIT is passed without a third argument, while BUILDING gets false for unit-only
        // services and the item is disabled then; in multi-selection mode the default is BUILDING,
        // otherwise UNIT.
        val tawtheeqSoftFilter = SoftFilterItem(
            FilterConstants.Key.PROPERTY_TYPE,
            listOf(
                SoftFilterOption(
                    resourcesLoader.getStringOrDefault(
                        stringResId = R.string.unit,
                        default = "",
                    ),
                    PropertyType.UNIT,
                ),
                SoftFilterOption(
                    resourcesLoader.getStringOrDefault(
                        stringResId = R.string.building,
                        default = "",
                    ),
                    PropertyType.BUILDING,
                    !isUnitOnlyService(),
                ),
            ),
            getDefaultPropertySoftFilterSelection(PropertySystemType.TAWTHEEQ),
            isEnabled = !isUnitOnlyService(),
        )

        // Must be stored before setSelectionModeFilter runs, since initFilters returns without
        // building anything while any of these three is missing.
        softFiltersBySystemType[PropertySystemType.ELMS] = elmsSoftFilter
        softFiltersBySystemType[PropertySystemType.TAWTHEEQ] = tawtheeqSoftFilter
        softFiltersBySystemType[PropertySystemType.MORTGAGED] = mortgagedSoftFilter

        // Called with an empty LookUpFilters, so in selection modes the filter lists exist right
        // away, with no municipality, district, community, owner or mortgage type options until
        // lookup data arrives.
        setSelectionModeFilter(LookUpFilters())

        // Falls back to ELMS if no system type was set, mirroring selectedPropertySystemType.
        analytics.openPropertiesList(
            type = propertySystemType.value ?: PropertySystemType.ELMS,
        )

        // An observer registered forever has no lifecycle to end it and keeps this ViewModel
        // referenced until onCleared removes it; LiveData also requires this call on the main
        // thread.
        lookUpsLiveData.observeForever(lookUpsObserver)
    }

    /**
     * Each service emission stores the service and restarts the inner subscription to
     * applyFilterFlow, so listings always run under the latest service; emissions before a service
     * arrives are not collected here.
     */
    val properties = serviceDao.getServiceByIDFlow(serviceType.id)
        .flatMapLatest { service ->
            this.service = service
            // flatMapLatest cancels the listing still running for older filter data when new data
            // arrives, so only the latest filters produce results.
            applyFilterFlow.flatMapLatest { filtersData ->
                flow { listPropertiesForFilters(this, filtersData) }
            }
        }.statInWithIntValueAndTimeOut(viewModelScope)

    /**
     * Set to true only when construction starts with a building registration number, making any
     * value under the "dismiss" key close this list too.
     */
    var dismissOnBackFromBuildingSelection = false

    /**
     * Runs after properties has been initialized, so refreshResults calls made here feed a flow
     * that already exists.
     */
    init {
        // The incoming list replaces the whole list of whatever system type is selected when it
        // arrives, then results are refreshed; if the type changes between editing and applying,
        // the list lands under the new type.
        mainFilterApplyFlow
            .onEach { filters ->
                filtersBySystemType[selectedPropertySystemType] = filters
                refreshResults()
            }
            .launchIn(viewModelScope)

        // The building's unit selection hands back the ids of the chosen units: they become the
        // whole selection, which goes back to this list's caller.
        handle?.stateFlow<List<Long>>("SELECTED_PROPERTIES")
            ?.onEach { ids -> restoreSelectedPropertiesByIds(ids) }
            ?.launchIn(viewModelScope)

        // Any PropertiesListEvent written back under "action" is re-posted as this screen's event
        // as it arrives.
        handle?.stateFlow<PropertiesListEvent>("action")
            ?.onEach { action ->
                _event.value = action
            }
            ?.launchIn(viewModelScope)

        // Loading runs in a coroutine only when ids were passed in; with an empty list nothing is
        // launched.
        if (preSelectedPropertiesIds.isNotEmpty()) {
            viewModelScope.launch {
                loadPreSelectedProperties()
            }
        }

        // A true value always dismisses; once dismissOnBackFromBuildingSelection is set, every
        // value under this key dismisses as well, false included, so returning from building
        // selection closes this list.
        handle?.stateFlow<Boolean>("dismiss")
            ?.onEach {
                if (it) {
                    _event.value = PropertiesListEvent.Dismiss
                }
                if (dismissOnBackFromBuildingSelection) {
                    _event.value = PropertiesListEvent.Dismiss
                }
            }
            ?.launchIn(viewModelScope)

        // With a building registration number, construction skips straight to that building's unit
        // selection; the flag set first makes the later return through "dismiss" close this list.
        if (buildingRegistrationNumber != null) {
            dismissOnBackFromBuildingSelection = true

            // At construction the LiveData still holds the constructor's selectedSystemType, so
            // this is that type.
            val propertySystemType = selectedPropertySystemType

            // The filters handed to building unit selection: a building registration number text
            // input with no label, a property type choice with only UNIT as option, and a fresh
            // rent status filter.
            val predefinedFilters = listOf(
                TextInputFilterItem(
                    id = FilterConstants.Key.BUILDING_REGISTRATION_NUMBER,
                    name = "",
                ),
                SingleSelectionFilterItem(
                    id = FilterConstants.Key.PROPERTY_TYPE,
                    name = "",
                    options = listOf(
                        FilterOptionItem(
                            id = PropertyType.UNIT,
                            name = "",
                        ),
                    ),
                ),
                getRentStatusFilterItem(),
            )
            // The property type value put in by override follows setPredefinedFilters' order, so
            // in multi-selection mode for a service that is not land-only it is BUILDING, even
            // though the only listed option here is UNIT.
            setPredefinedFilters(
                filters = predefinedFilters,
            )
            // Set inside the constructor, so the event is posted before any observer of the screen
            // can be attached.
            _event.value = PropertiesListEvent.OpenBuildingUnitSelectionDetails(
                null,
                buildingId,
                propertySystemType,
                buildingRegistrationNumber,
                preSelectedPropertiesIds,
                predefinedFilters,
                serviceType,
                applicationId,
                openMode,
            )
        }
    }

    /**
     * Builds a fresh list on each call, so the ELMS-style and TAWTHEEQ filter sets never share
     * option objects.
     */
    private fun authorizations(): List<FilterOptionItem> = listOf(
        FilterOptionItem(
            id = Authorization.OWNED_BY_ME.id,
            name = resourcesLoader.getStringOrDefault(
                stringResId = R.string.owned_by_me,
                default = "",
            ),
        ),
        FilterOptionItem(
            id = Authorization.POA_ON_BEHALF_OF.id,
            name = resourcesLoader.getStringOrDefault(
                stringResId = R.string.power_of_attorney_on_behalf_of,
                default = "",
            ),
        ),
    )

    /**
     * The when covers every system type, so a type added later fails to compile until it gets a
     * branch here. For MORTGAGED, neither restriction gives LAND; for TAWTHEEQ and PMA_PROPERTIES,
     * multi-selection mode wins over the unit-only check; for ELMS, OFP and COOPERATIVE an
     * unrestricted service gets ALL.
     */
    fun getDefaultPropertySoftFilterSelection(propertyType: PropertySystemType) = when (propertyType) {
        PropertySystemType.MORTGAGED -> when {
            isLandOnlyService() -> PropertyType.LAND
            isUnitOnlyService() -> PropertyType.UNIT
            else -> PropertyType.LAND
        }

        PropertySystemType.TAWTHEEQ, PropertySystemType.PMA_PROPERTIES -> when {
            openMode == PropertyListOpenMode.PROPERTY_SELECTION_MULTI -> PropertyType.BUILDING
            isUnitOnlyService() -> PropertyType.UNIT
            else -> PropertyType.UNIT
        }

        PropertySystemType.ELMS, PropertySystemType.OFP, PropertySystemType.COOPERATIVE -> when {
            isLandOnlyService() -> PropertyType.LAND
            isUnitOnlyService() -> PropertyType.UNIT
            else -> PropertyType.ALL
        }
    }

    /**
     * Builds the filter list shared by ELMS and MORTGAGED, which differ only in whether the
     * mortgage type or the is-mortgaged filter is included. Either way the result has fourteen
     * items, to which initFilters appends the soft filter.
     */
    private fun getELMSFilters(
        filters: LookUpFilters,
        isMortgaged: Boolean,
    ): ArrayList<FilterItem> {
        // Destructuring follows the declaration order of LookUpFilters, so reordering its
        // properties would silently swap these values.
        val (locationsLookUps, poaCustomers, mortgageTypes) = filters

        // The three ownership types offered; the chosen one may be preset and locked by
        // serviceType further down.
        val propertyOwnershipTypes =
            listOf(
                FilterOptionItem(
                    id = OwnershipType.OWNERSHIP.id,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.ownership,
                        default = "",
                    ),
                ),
                FilterOptionItem(
                    id = OwnershipType.USUFRUCT.id,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.usufructary,
                        default = "",
                    ),
                ),
                FilterOptionItem(
                    id = OwnershipType.MUSATAHA.id,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.musataha,
                        default = "",
                    ),
                ),
            )

        // Twelve allocation types, each labelled from its own string resource.
        val allocationFilter = listOf(
            FilterOptionItem(
                id = AllocationType.PRIVATE.id,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.allocation_private,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = AllocationType.RESIDENTIAL.id,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.residential,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = AllocationType.TEMPORARY.id,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.allocation_temporary,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = AllocationType.COMMERCIAL.id,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.commercial,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = AllocationType.AGRICULTURAL.id,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.allocation_agricultural,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = AllocationType.INDUSTRIAL.id,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.industrial,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = AllocationType.UTILITY.id,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.allocation_utility,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = AllocationType.RECREATIONAL.id,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.allocation_recreational,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = AllocationType.INVESTMENT.id,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.allocation_investment,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = AllocationType.PUBLIC_BUILDING.id,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.allocation_public,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = AllocationType.GOVERNMENT_HOUSING.id,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.allocation_government_housing,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = AllocationType.PUBLIC_OPEN_SPACE.id,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.allocation_public_open_space,
                    default = "",
                ),
            ),
        )

        // Read once, so every lookup-based label in this build uses the same language, chosen
        // through ifArabic and then on the Arabic and English names.
        val isArabic = resourcesLoader.isAr

        // Items are added in the order the filter screen lists them; the optional mortgage type
        // and is-mortgaged items sit in the middle of that order.
        return ArrayList<FilterItem>().apply {
            add(
                TextInputFilterItem(
                    id = FilterConstants.Key.PLOT_NUMBER,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.plot_no,
                        default = "",
                    ),
                    hint = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.enter_plot_number,
                        default = "",
                    ),
                ),
            )
            add(
                TextInputFilterItem(
                    id = FilterConstants.Key.UNIT_NUMBER,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.unit_number,
                        default = "",
                    ),
                    hint = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.enter_unit_number,
                        default = "",
                    ),
                ),
            )

            // Parent of the owners filter below, which depends on this filter's selected id.
            add(
                SingleSelectionFilterItem(
                    id = FilterConstants.Key.AUTHORIZATION,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.authorization,
                        default = "",
                    ),
                    options = authorizations(),
                ),
            )

            add(
                MultiSelectionFilterItem(
                    id = FilterConstants.Key.OWNERS,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.property_owners,
                        default = "",
                    ),
                    options = poaCustomers.map { poaCustomer ->
                        FilterOptionItem(
                            id = poaCustomer.id,
                            name = poaCustomer.nameAr.ifArabic(isArabic)
                                .then(poaCustomer.nameEn),
                        )
                    },
                    // Only shown while acting on behalf of others by power of attorney
                    parentFilterId = FilterConstants.Key.AUTHORIZATION,
                    onlyShowIfParentValueIs = listOf(
                        Authorization.POA_ON_BEHALF_OF.id,
                    ),
                ),
            )

            // Single choice among the twelve allocation types built above.
            add(
                SingleSelectionFilterItem(
                    id = FilterConstants.Key.ALLOCATION_TYPE,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.land_type,
                        default = "",
                    ),
                    options = allocationFilter,
                ),
            )

            // Single choice among thirteen acquisition types, labelled from string resources.
            add(
                SingleSelectionFilterItem(
                    id = FilterConstants.Key.ACQUISITION_TYPE,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.property_acquisition_type,
                        default = "",
                    ),
                    options = listOf(
                        FilterOptionItem(
                            id = AcquisitionType.RENT.id,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.acquisition_rent,
                                default = "",
                            ),
                        ),
                        FilterOptionItem(
                            id = AcquisitionType.RELEASE.id,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.acquisition_release,
                                default = "",
                            ),
                        ),
                        FilterOptionItem(
                            id = AcquisitionType.ALLOTMENT.id,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.acquisition_allotment,
                                default = "",
                            ),
                        ),
                        FilterOptionItem(
                            id = AcquisitionType.DONATION.id,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.acquisition_donation,
                                default = "",
                            ),
                        ),
                        FilterOptionItem(
                            id = AcquisitionType.INHERITANCE_REGISTRATION.id,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.acquisition_inhertance,
                                default = "",
                            ),
                        ),
                        FilterOptionItem(
                            id = AcquisitionType.BUY_SELL.id,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.acquisition_buy_sell,
                                default = "",
                            ),
                        ),
                        FilterOptionItem(
                            id = AcquisitionType.BENEFACTOR.id,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.acquisition_benefactor,
                                default = "",
                            ),
                        ),
                        FilterOptionItem(
                            id = AcquisitionType.USUFRUCTUARY.id,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.acquisition_usufructuary,
                                default = "",
                            ),
                        ),
                        FilterOptionItem(
                            id = AcquisitionType.MUSSATEH.id,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.musseteh,
                                default = "",
                            ),
                        ),
                        FilterOptionItem(
                            id = AcquisitionType.CHARITY.id,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.acquisition_charity,
                                default = "",
                            ),
                        ),
                        FilterOptionItem(
                            id = AcquisitionType.GHAIT.id,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.acquisition_eeyt,
                                default = "",
                            ),
                        ),
                        FilterOptionItem(
                            id = AcquisitionType.RELINQUISH_OF_INHERITANCE.id,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.acquisition_relinquish_of_inheritance,
                                default = "",
                            ),
                        ),
                        FilterOptionItem(
                            id = AcquisitionType.RELINQUISH_OF_ALLOTMENT.id,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.acquisition_relinquish_of_allotment,
                                default = "",
                            ),
                        ),
                    ),
                ),
            )

            // Only the mortgaged list lets the user choose a mortgage type, with options from the
            // mortgage type lookup, which is empty until lookups arrive.
            if (isMortgaged) {
                add(
                    SingleSelectionFilterItem(
                        id = FilterConstants.Key.MORTGAGE_TYPE,
                        name = resourcesLoader.getStringOrDefault(
                            stringResId = R.string.mortgage_type,
                            default = "",
                        ),
                        options = mortgageTypes.map { type ->
                            FilterOptionItem(
                                id = type.id,
                                name = type.nameAr
                                    .ifArabic(isArabic)
                                    .then(type.nameEn),
                            )
                        },
                    ),
                )
            }

            // Options are sorted by their displayed label with plain String ordering, which
            // compares character codes rather than using language-aware collation.
            add(
                SingleSelectionFilterItem(
                    id = FilterConstants.Key.MUNICIPALITY,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.lbl_emirate,
                        default = "",
                    ),
                    options = locationsLookUps.municipalities
                        .map { municipality ->
                            FilterOptionItem(
                                id = municipality.id,
                                name = municipality.nameAr
                                    .ifArabic(isArabic)
                                    .then(municipality.nameEn),
                            )
                        }
                        .sortedBy { it.name },
                ),
            )

            // Each district carries its municipality id as parentFilterValue and names
            // MUNICIPALITY as its parent, linking district choices to the chosen municipality.
            add(
                SingleSelectionFilterItem(
                    id = FilterConstants.Key.DISTRICT,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.area,
                        default = "",
                    ),
                    options = locationsLookUps.districts
                        .map { district ->
                            FilterOptionItem(
                                id = district.id,
                                name = district.nameAr
                                    .ifArabic(isArabic)
                                    .then(district.nameEn),
                                parentFilterValue = district.municipalityId,
                            )
                        }
                        .sortedBy { it.name },
                    parentFilterId = FilterConstants.Key.MUNICIPALITY,
                ),
            )
            // Communities are linked to the chosen district the same way districts are linked to
            // municipalities, completing a three-level location chain.
            add(
                SingleSelectionFilterItem(
                    id = FilterConstants.Key.COMMUNITY,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.commuinity,
                        default = "",
                    ),
                    options = locationsLookUps.communities
                        .map { community ->
                            FilterOptionItem(
                                id = community.id,
                                name = community.nameAr
                                    .ifArabic(isArabic)
                                    .then(community.nameEn),
                                parentFilterValue = community.districtId,
                            )
                        }
                        .sortedBy { it.name },
                    parentFilterId = FilterConstants.Key.DISTRICT,
                ),
            )

            // Example: for WAIVER_MUSATAHA the ownership filter starts on MUSATAHA, for
            // LONG_LEASE_TO_MUSATAHA on USUFRUCT, and for every other service it starts with no
            // selection.
            val defaultPropOwnershipValue = when (serviceType) {
                ServiceType.WAIVER_MUSATAHA -> OwnershipType.MUSATAHA.id
                ServiceType.LONG_LEASE_TO_MUSATAHA -> OwnershipType.USUFRUCT.id
                else -> null
            }

            // A preset ownership type is also locked, since isEnabled is false whenever a default
            // exists, so the user cannot clear what the service requires.
            add(
                SingleSelectionFilterItem(
                    id = FilterConstants.Key.OWNERSHIP_TYPE,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.ownership_type,
                        default = "",
                    ),
                    selectionId = defaultPropOwnershipValue,
                    options = propertyOwnershipTypes,
                    isEnabled = defaultPropOwnershipValue == null,
                ),
            )
            // The mortgaged list is already limited to mortgaged properties, so only the
            // non-mortgaged list offers this choice.
            if (!isMortgaged) {
                add(
                    SingleSelectionFilterItem(
                        id = FilterConstants.Key.IS_MORTGAGED,
                        name = resourcesLoader.getStringOrDefault(
                            stringResId = R.string.is_mortgaged,
                            default = "",
                        ),
                        options = listOf(
                            FilterOptionItem(
                                id = FilterConstants.Value.MORTGAGED,
                                name = resourcesLoader.getStringOrDefault(
                                    stringResId = R.string.mortage,
                                    default = "",
                                ),
                            ),
                            FilterOptionItem(
                                id = FilterConstants.Value.NOT_MORTGAGED,
                                name = resourcesLoader.getStringOrDefault(
                                    stringResId = R.string.not_mortaged,
                                    default = "",
                                ),
                            ),
                        ),
                    ),
                )
            }

            add(
                SingleSelectionFilterItem(
                    id = FilterConstants.Key.IS_BLOCKED,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.is_blocked,
                        default = "",
                    ),
                    options = listOf(
                        FilterOptionItem(
                            id = FilterConstants.Value.BLOCKED,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.blocked,
                                default = "",
                            ),
                            isEnabled = true,
                        ),
                        FilterOptionItem(
                            id = FilterConstants.Value.NOT_BLOCKED,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.not_blocked,
                                default = "",
                            ),
                            isEnabled = true,
                        ),
                    ),
                    isEnabled = true,
                ),
            )
            // The four mortgage and long lease services listed require completed properties; any
            // other service leaves the off-plan filter open.
            val defaultCompletionStatusValue = when (serviceType) {
                ServiceType.MORTGAGE_REGISTRATION_UNIT,
                ServiceType.MORTGAGE_REGISTRATION_LAND,
                ServiceType.LONG_LEASE_TO_MUSATAHA,
                ServiceType.MORTGAGE_NATIONAL_HOUSING_LOAN,
                -> {
                    FilterConstants.Value.COMPLETED
                }

                else -> {
                    null
                }
            }
            // Example: for MORTGAGE_REGISTRATION_UNIT the filter starts on COMPLETED and the item
            // and both options are disabled; for any other service nothing is selected and
            // everything stays enabled.
            add(
                SingleSelectionFilterItem(
                    id = FilterConstants.Key.IS_OFF_PLAN,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.is_off_plan,
                        default = "",
                    ),
                    options = listOf(
                        FilterOptionItem(
                            id = FilterConstants.Value.OFF_PLAN,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.off_plan,
                                default = "",
                            ),
                            isEnabled = defaultCompletionStatusValue == null,
                        ),
                        FilterOptionItem(
                            id = FilterConstants.Value.COMPLETED,
                            name = resourcesLoader.getStringOrDefault(
                                stringResId = R.string.completed,
                                default = "",
                            ),
                            isEnabled = defaultCompletionStatusValue == null,
                        ),
                    ),
                    selectionId = defaultCompletionStatusValue,
                    isEnabled = defaultCompletionStatusValue == null,
                ),
            )

            // Each option's id is its index in the string array, so the third string gets id 2;
            // reordering that array changes what the ids mean. A new empty selection list is
            // created on each build.
            add(
                MultiSelectionFilterItem(
                    id = FilterConstants.Key.BEDROOMS,
                    name = resourcesLoader.getStringOrDefault(
                        stringResId = R.string.bedrooms,
                        default = "",
                    ),
                    options = resourcesLoader.getStringArray()
                        .mapIndexed { index, value ->
                            FilterOptionItem(id = index, name = value)
                        },
                    selectedIds = ArrayList(),
                    style = MultiSelectionFilterStyle.HORIZONTAL,
                ),
            )
        }
    }

    /**
     * Builds a new item on every call, so the predefined building filters and the TAWTHEEQ list
     * never share one rent status selection.
     */
    private fun getRentStatusFilterItem() = SingleSelectionFilterItem(
        id = FilterConstants.Key.RENT_STATUS,
        name = resourcesLoader.getStringOrDefault(
            stringResId = R.string.rent_status,
            default = "",
        ),
        options = listOf(
            FilterOptionItem(
                id = FilterConstants.Value.VACANT,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.vacant,
                    default = "",
                ),
            ),
            FilterOptionItem(
                id = FilterConstants.Value.LEASED,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.leased,
                    default = "",
                ),
            ),
        ),
    )

    /**
     * ELMS is used whenever the LiveData holds null.
     */
    val selectedPropertySystemType: PropertySystemType
        get() = propertySystemType.value ?: PropertySystemType.ELMS

    /**
     * Rebuilds all three filter lists from scratch, so any selections held by non-soft items are
     * lost, while the reused soft filters keep theirs.
     */
    fun initFilters(filters: LookUpFilters) {
        // These only miss if called before the first init block has stored the soft filters; then
        // nothing is rebuilt.
        val elmsFilter = softFiltersBySystemType[PropertySystemType.ELMS] ?: return
        val tawtheeqFilter = softFiltersBySystemType[PropertySystemType.TAWTHEEQ] ?: return
        val mortgagedFilter = softFiltersBySystemType[PropertySystemType.MORTGAGED] ?: return

        // The property type soft filter always goes last
        filtersBySystemType[PropertySystemType.ELMS] =
            getELMSFilters(filters, isMortgaged = false) + listOf(elmsFilter)

        // Built once and used in the TAWTHEEQ list; getELMSFilters builds its own copy from the
        // same array.
        val bedroomsOptions = resourcesLoader.getStringArray()
            .mapIndexed { index, value ->
                FilterOptionItem(id = index, name = value)
            }
        val isArabic = resourcesLoader.isAr

        // The TAWTHEEQ list has fourteen items: three linked location filters, five text inputs
        // for registration and plot, building and unit numbers, authorization and owners, rent
        // status, blocked status, bedrooms and the only-I-am-renting switch.
        val tawtheeqFilters: List<FilterItem> = listOf(
            SingleSelectionFilterItem(
                id = FilterConstants.Key.MUNICIPALITY,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.lbl_emirate,
                    default = "",
                ),
                options = filters.locationsLookUps.municipalities
                    .map { municipality ->
                        FilterOptionItem(
                            id = municipality.id,
                            name = municipality.nameAr
                                .ifArabic(isArabic)
                                .then(municipality.nameEn),
                        )
                    }
                    .sortedBy { it.name },
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.DISTRICT,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.area,
                    default = "",
                ),
                options = filters.locationsLookUps.districts
                    .map { district ->
                        FilterOptionItem(
                            id = district.id,
                            name = district.nameAr
                                .ifArabic(isArabic)
                                .then(district.nameEn),
                            parentFilterValue = district.municipalityId,
                        )
                    }
                    .sortedBy { it.name },
                parentFilterId = FilterConstants.Key.MUNICIPALITY,
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.COMMUNITY,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.commuinity,
                    default = "",
                ),
                options = filters.locationsLookUps.communities
                    .map { community ->
                        FilterOptionItem(
                            id = community.id,
                            name = community.nameAr
                                .ifArabic(isArabic)
                                .then(community.nameEn),
                            parentFilterValue = community.districtId,
                        )
                    }
                    .sortedBy { it.name },
                parentFilterId = FilterConstants.Key.DISTRICT,
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.BUILDING_REGISTRATION_NUMBER,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.building_reg_no,
                    default = "",
                ),
                hint = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.enter_building_reg_no,
                    default = "",
                ),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.UNIT_REGISTRATION_NUMBER,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.unit_reg_no,
                    default = "",
                ),
                hint = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.enter_unit_reg_no,
                    default = "",
                ),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.PLOT_NUMBER,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.plot_no,
                    default = "",
                ),
                hint = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.enter_plot_number,
                    default = "",
                ),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.BUILDING_NUMBER,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.building_no,
                    default = "",
                ),
                hint = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.enter_building_no,
                    default = "",
                ),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.UNIT_NUMBER,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.unit_number,
                    default = "",
                ),
                hint = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.enter_unit_number,
                    default = "",
                ),
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.AUTHORIZATION,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.authorization,
                    default = "",
                ),
                options = authorizations(),
            ),
            MultiSelectionFilterItem(
                id = FilterConstants.Key.OWNERS,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.property_owners,
                    default = "",
                ),
                options = filters.poaCustomers.map { poaCustomer ->
                    FilterOptionItem(
                        id = poaCustomer.id,
                        name = poaCustomer.nameAr.ifArabic(isArabic)
                            .then(poaCustomer.nameEn),
                    )
                },
                parentFilterId = FilterConstants.Key.AUTHORIZATION,
                onlyShowIfParentValueIs = listOf(
                    Authorization.POA_ON_BEHALF_OF.id,
                ),
            ),
            getRentStatusFilterItem(),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.IS_BLOCKED,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.is_blocked,
                    default = "",
                ),
                options = listOf(
                    FilterOptionItem(
                        id = FilterConstants.Value.BLOCKED,
                        name = resourcesLoader.getStringOrDefault(
                            stringResId = R.string.blocked,
                            default = "",
                        ),
                    ),
                    FilterOptionItem(
                        id = FilterConstants.Value.NOT_BLOCKED,
                        name = resourcesLoader.getStringOrDefault(
                            stringResId = R.string.not_blocked,
                            default = "",
                        ),
                    ),
                ),
            ),
            MultiSelectionFilterItem(
                id = FilterConstants.Key.BEDROOMS,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.bedrooms,
                    default = "",
                ),
                options = bedroomsOptions,
                selectedIds = ArrayList(),
                style = MultiSelectionFilterStyle.HORIZONTAL,
            ),
            SwitchFilterItem(
                id = FilterConstants.Key.ONLY_IAM_RENTING,
                name = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.only_i_am_renting,
                    default = "",
                ),
                hint = resourcesLoader.getStringOrDefault(
                    stringResId = R.string.show_properties_i_am_a_tenant_of,
                    default = "",
                ),
            ),
        )
        // As in ELMS, the TAWTHEEQ soft filter is appended last.
        filtersBySystemType[PropertySystemType.TAWTHEEQ] = tawtheeqFilters + listOf(tawtheeqFilter)

        // Same builder as ELMS but with isMortgaged true, which swaps the is-mortgaged filter for
        // the mortgage type filter.
        filtersBySystemType[PropertySystemType.MORTGAGED] =
            getELMSFilters(filters, isMortgaged = true) + listOf(mortgagedFilter)
    }

    /**
     * Recomputed on each read, so after the system type changes it returns that type's list, or an
     * empty list when none has been built for it.
     */
    val filters: List<FilterItem>
        get() = filtersBySystemType[selectedPropertySystemType].orEmpty()

    /**
     * Order decides conflicts: a land-only service gets LAND even in multi-selection mode,
     * multi-selection mode gets BUILDING before the unit-only check, and only then UNIT or ALL.
     * Example: LEASE_REGISTRATION opened for single selection is unit-only and gets UNIT; opened
     * for multi-selection it gets BUILDING.
     */
    private fun setPredefinedFilters(filters: List<FilterItem>) {
        filters.override(
            id = FilterConstants.Key.PROPERTY_TYPE,
            value = when {
                isLandOnlyService() -> {
                    PropertyType.LAND
                }

                openMode == PropertyListOpenMode.PROPERTY_SELECTION_MULTI -> {
                    PropertyType.BUILDING
                }

                isUnitOnlyService() -> {
                    PropertyType.UNIT
                }

                else -> {
                    PropertyType.ALL
                }
            },
        )
    }

    /**
     * Does nothing when opened for details. In either selection mode it makes sure filters exist,
     * forces the property type, applies the pre-selections passed in, and reports how many filters
     * are applied.
     */
    fun setSelectionModeFilter(filters: LookUpFilters) {
        if (openMode == PropertyListOpenMode.PROPERTY_SELECTION_SINGLE ||
            openMode == PropertyListOpenMode.PROPERTY_SELECTION_MULTI
        ) {
            // this.filters is needed because the parameter has the same name; lists are only built
            // when the current type has none, so existing selections are not overwritten by a
            // rebuild here.
            if (this.filters.isEmpty()) {
                initFilters(filters)
            }

            // When the selected type is one initFilters does not build, this.filters is still
            // empty here, and the override, pre-selection and count below act on an empty list.
            setPredefinedFilters(this.filters)
            this.filters.preSelect(filterPreSelections)

            // The count is taken after the property type override and pre-selections, so it
            // includes them.
            val effect = FiltersEffect.FiltersApplied(
                appliedCount = this.filters.appliedFiltersCount,
            )
            pushFiltersEffect(effect)
        }
    }

    /**
     * Both values come from selectedProperties at call time: an empty list gives a count of 0 and
     * SelectionEmpty, and three entries give 3 and SelectionNotEmpty.
     */
    fun showSelectedCountAndUpdateViewState() {
        _selectedCount.value = selectedProperties.size

        _state.value = if (selectedProperties.isEmpty()) {
            PropertiesListViewState.SelectionEmpty
        } else {
            PropertiesListViewState.SelectionNotEmpty
        }
    }

    /**
     * Ten services that deal only with land; none of them appears in isUnitOnlyService, so at most
     * one of the two checks is true for any service.
     */
    private fun isLandOnlyService(): Boolean = serviceType in arrayOf(
        ServiceType.ISSUE_CERTIFICATE_TITLE_DEED_LAND,
        ServiceType.ISSUE_CERTIFICATE_SITE_PLAN_LAND,
        ServiceType.ISSUE_CERTIFICATE_VALUATION_LAND,
        ServiceType.ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_LAND,
        ServiceType.LONG_LEASE_TO_MUSATAHA,
        ServiceType.WAIVER_MUSATAHA,
        ServiceType.MORTGAGE_REGISTRATION_LAND,
        ServiceType.RENT_PAYMENT,
        ServiceType.MORTGAGE_NATIONAL_HOUSING_LOAN,
        ServiceType.MUSATAHA_CONTRACT_REGISTRATION,
    )

    /**
     * LEASE_REGISTRATION counts as unit-only only when opened for single selection; in other modes
     * it is unrestricted.
     */
    private fun isUnitOnlyService(): Boolean = serviceType in arrayOf(
        ServiceType.ISSUE_CERTIFICATE_TITLE_DEED_UNIT,
        ServiceType.ISSUE_CERTIFICATE_SITE_PLAN_UNIT,
        ServiceType.ISSUE_CERTIFICATE_VALUATION_UNIT,
        ServiceType.ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_UNIT,
        ServiceType.MORTGAGE_REGISTRATION_UNIT,
    ) || (
        serviceType == ServiceType.LEASE_REGISTRATION &&
            openMode == PropertyListOpenMode.PROPERTY_SELECTION_SINGLE
        )

    /**
     * Undoes the forever registration made in the first init block, which otherwise keeps this
     * ViewModel referenced after the screen is gone.
     */
    override fun onCleared() {
        lookUpsLiveData.removeObserver(lookUpsObserver)
    }

    /**
     * Sends the current filters, system type and service into applyFilterFlow, which restarts the
     * listing in properties; the service can still be null if serviceDao has not emitted yet.
     */
    fun refreshResults() {
        onApplyFilter(
            PropertyFiltersData(
                filters = filters,
                selectedSystemType = selectedPropertySystemType,
                service = service,
            ),
        )
        // Analytics gets the same filter list and type that were just sent for listing.
        analytics.filterProperties(
            data = filters,
            propertySystemType = selectedPropertySystemType,
        )
    }

    /**
     * Defaults give an empty value, which setSelectionModeFilter uses at construction before real
     * lookups arrive; mortgageTypes alone is var and can be reassigned after creation.
     */
    data class LookUpFilters(
        val locationsLookUps: LocationsLookUps = LocationsLookUps(),
        val poaCustomers: List<POACustomer> = emptyList(),
        var mortgageTypes: List<MortgageType> = emptyList(),
    )
}
