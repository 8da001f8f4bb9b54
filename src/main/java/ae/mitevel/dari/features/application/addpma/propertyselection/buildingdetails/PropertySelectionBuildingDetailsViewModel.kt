/*
 * ViewModel for picking units inside one building for a PMA application. It shows the building's
 * details and lists its units through a filter-driven flow. It keeps the user's picks in one
 * mutable list, and on leaving it hands them back to the previous screen through that screen's
 * SavedStateHandle. Filter changes go through onApplyFilter into applyFilterFlow, then into
 * propertyRepo.listProperties, and out through properties. When the pick differs from the initial
 * one, dismiss posts ValidateProperties into _event. The event mediator catches it, runs remote
 * validation and then addProperties, and ends in submitAndDismiss, which writes
 * "selected_properties" and "dismiss" for the caller.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails

import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.model.BuildingDetails
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationAction
import ae.mitevel.dari.core.local.dao.ServiceDao
import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.deepCopy
import ae.mitevel.dari.core.local.entity.filter.appliedFiltersCount
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.filter.override
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.property.filter.PropertyFiltersData
import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.pma.PMARepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut
import ae.mitevel.dari.core.utils.cached

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import kotlin.math.ceil

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Takes two handles: handle is this screen's own and supplies the validation-screen "action"
 * result, while prevSavedStateHandle belongs to the caller and receives the chosen properties and
 * the "dismiss" flag.
 */
class PropertySelectionBuildingDetailsViewModel(
    private val propertyId: Long,
    buildingRegistrationNumber: String,
    private val propertyRepo: PropertyRepo,
    private val pmaRepo: PMARepo,
    private val resourcesLoader: ResourcesLoader,
    handle: SavedStateHandle?,
    private val prevSavedStateHandle: SavedStateHandle?,
    private val preSelectedProperties: List<PropertyEntity>,
    private val selectedBuilding: BuildingDetails?,
    private val applicationId: Long,
    private val applicationType: ApplicationType,
    private val applicationCurrentStepKey: String,
    private val pmaAnalytics: PMAAnalytics,
    val propertySystemType: PropertySystemType,
    private val filters: List<FilterItem>,
    mainFilterApplyFlow: Flow<List<FilterItem>>,
    val viewOnly: Boolean,
    private val serviceDao: ServiceDao
) : ViewModel() {

    /**
     * Loaded by the first init coroutine, so it can still be null when the first listing is
     * requested; onApplyFilter fills a null service from the DAO itself.
     */
    private var service: Service? = null

    /**
     * Holds the last successful validation result so the addProperties callback can decide whether
     * to show errors or to submit directly.
     */
    private var validationErrors: PropertiesValidation? = null

    /**
     * Starts as the ids of the initially chosen properties and is reset to the current pick each
     * time validation errors are shown.
     */
    var preSelectedPropertiesIds = preSelectedProperties.map { it.id } as ArrayList<Long>

    /**
     * Events set here are also seen by the mediator below, so posting ValidateProperties here is
     * what starts validation.
     */
    val _event = SingleLiveData<PropertySelectionBuildingDetailsEvent>()
    /**
     * The mediator lambda returns true only for ValidateProperties, which it handles itself by
     * wiring repository LiveData sources into data; every other event returns false.
     */
    val event = _event.toSingleMediatorLiveData { event, data ->
        when (event) {
            is PropertySelectionBuildingDetailsEvent.ValidateProperties -> {
                // Validation is observed as a LiveData of Result, so Loading, Success and Error
                // each reach the callback below.
                val propertySources = pmaRepo.validateProperties(event.properties.map { it.id })
                data.addSource(propertySources) { result ->
                    if (result !is Result.Loading) {
                        // Detaching after the first non-Loading result means each
                        // ValidateProperties request handles exactly one final outcome.
                        data.removeSource(propertySources)
                    }
                    if (result is Result.Success) {
                        validationErrors = result.data

                        val hasCrossErrors = result.data.crossErrors.isNotEmpty()
                        // Despite its name this is a list of the ids of properties that failed
                        // validation, not a boolean.
                        val hasPropertiesErrors = result.data.propertiesErrors.map { it.property.id }
                        // This is the same list object as selectedProperties, so the clear and +=
                        // below change the shared selection in place.
                        val allSelectedProperties = selectedProperties

                        if (hasCrossErrors || hasPropertiesErrors.isNotEmpty()) {
                            // A cross error throws the pick back to the initial properties;
                            // otherwise only failing ones are dropped, e.g. picked ids [1,2,3]
                            // with an error on 2 leave [1,3].
                            val validProperties = if (hasCrossErrors) {
                                preSelectedProperties
                            } else {
                                allSelectedProperties.filter { item ->
                                    hasPropertiesErrors.contains(item.id).not()
                                }
                            }
                            allSelectedProperties.clear()
                            allSelectedProperties += validProperties
                            showSelectedCountAndUpdateViewState()
                            val validPropertiesIds = validProperties.map { it.id }
                            // Tells the UI which ids remain checked after the trim; the mediator
                            // lets this event through because it returns false for it.
                            _event.value = PropertySelectionBuildingDetailsEvent.SelectProperties(validPropertiesIds)
                        }

                        // Properties are added only when there is no cross error and something is
                        // still picked after the trim; otherwise analytics records a failure and
                        // the raw errors are shown.
                        if (!hasCrossErrors && allSelectedProperties.isNotEmpty()) {
                            // The certificate number is built as "year/number" from the filters
                            // only when a year string is present, else it is null.
                            val dataSources = pmaRepo.addProperties(
                                validProperties = allSelectedProperties,
                                certificateType = getValue(
                                    FilterConstants.Key.CERTIFICATE_TYPE,
                                    filters
                                ) as? Long,
                                certificateNumber = (getValue(
                                    FilterConstants.Key.CERTIFICATE_YEAR,
                                    filters
                                ) as? String)?.let { year ->
                                    val number =
                                        getValue(
                                            FilterConstants.Key.CERTIFICATE_NUMBER,
                                            filters
                                        ) as? String
                                    "$year/$number"
                                }
                            ).map {
                                // Analytics fires once per final result, marked successful only
                                // for Success, with the ids still in the selection.
                                if (it !is Result.Loading) {
                                    pmaAnalytics.propertiesAdded(
                                        data = CommonApplicationData(
                                            applicationId = pmaRepo.applicationId,
                                            applicationType = applicationType,
                                            applicationNumber = pmaRepo.applicationNumber,
                                            applicationStatus = pmaRepo.applicationStatus,
                                            stepName = applicationCurrentStepKey
                                        ),
                                        propertiesIds = allSelectedProperties.map { it.id },
                                        result = it is Result.Success
                                    )
                                }
                                when {
                                    // Some properties failed but the rest were added: errors are
                                    // shown with validPropertiesIds set to the trimmed selection,
                                    // instead of dismissing.
                                    it is Result.Success && !validationErrors?.propertiesErrors.isNullOrEmpty() -> {
                                        showValidationErrors(
                                            propertiesValidation = validationErrors!!.copy(
                                                validPropertiesIds = selectedProperties.map { property ->
                                                    property.id
                                                })
                                        )
                                    }
                                    // A clean success with no per-property errors closes the
                                    // screen with the current selection.
                                    it is Result.Success -> submitAndDismiss()
                                    it is Result.Error -> _state.value =
                                        PropertySelectionBuildingDetailsViewState.Failed(
                                            it
                                        )
                                    it is Result.Loading -> _state.value =
                                        PropertySelectionBuildingDetailsViewState.Validating
                                    else -> {}
                                }
                                it
                            }

                            // The mapped LiveData only runs its block (analytics and state
                            // changes) while observed, so adding it as a source is what makes it
                            // run; it is detached after the final result.
                            data.addSource(dataSources) {
                                if (it !is Result.Loading) {
                                    data.removeSource(dataSources)
                                }
                            }
                        } else {
                            // Reached on a cross error, or when every picked property failed, so
                            // the attempt is logged with all requested ids and result false.
                            pmaAnalytics.propertiesAdded(
                                data = CommonApplicationData(
                                    applicationId = pmaRepo.applicationId,
                                    applicationType = applicationType,
                                    applicationNumber = pmaRepo.applicationNumber,
                                    applicationStatus = pmaRepo.applicationStatus,
                                    stepName = applicationCurrentStepKey
                                ),
                                propertiesIds = event.properties.map { it.id }.toMutableList(),
                                result = false
                            )
                            showValidationErrors(propertiesValidation = result.data)
                        }
                    } else if (result is Result.Error) {
                        _state.value =
                            PropertySelectionBuildingDetailsViewState.Failed(result)
                    } else if (result is Result.Loading) {
                        _state.value = PropertySelectionBuildingDetailsViewState.Validating
                    }
                }
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Taking a snapshot of the current pick before posting lets later screens compare against what
     * the user saw with the errors.
     */
    private fun showValidationErrors(propertiesValidation: PropertiesValidation) {
        preSelectedPropertiesIds = selectedProperties.map { it.id } as ArrayList<Long>
        _event.value =
            PropertySelectionBuildingDetailsEvent.ShowValidationErrors(
                propertiesValidation
            )
    }


    /**
     * View state such as Validating, Failed and the all-units fetching states; every failure path
     * in this class ends here.
     */
    private val _state = SingleLiveData<PropertySelectionBuildingDetailsViewState>()
    val state = _state as LiveData<PropertySelectionBuildingDetailsViewState>

    /**
     * A building passed in is shown at once; otherwise details are loaded by propertyId and turned
     * into BuildingDetails, with errors going to state and Loading ignored.
     */
    val building: LiveData<BuildingDetails?> = MediatorLiveData<BuildingDetails?>().apply {
        if (selectedBuilding != null) {
            postValue(selectedBuilding)
        } else {
            addSource(propertyRepo.getPropertyDetails(propertyId, propertySystemType)) {
                when (it) {
                    is Result.Error -> {
                        _state.value = PropertySelectionBuildingDetailsViewState.Failed(it)
                    }
                    is Result.Success -> {
                        // The land-use text is chosen through ifArabic and then, using the
                        // loader's isAr flag, between the Arabic and English values.
                        value = BuildingDetails(
                            buildingRegistrationNumber,
                            it.data.buildingNumber.orEmpty(),
                            (it.data.landUseAr.ifArabic(resourcesLoader.isAr)
                                .then(it.data.landUseEn)),
                            it.data.isVilla
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Fed from each listing's totalCount and used by selectAllProperties to work out how many
     * pages exist.
     */
    private val _totalPropertiesCount = MutableLiveData<Int>()
    val totalPropertiesCount: LiveData<Int> = _totalPropertiesCount

    /**
     * The single selection list shared by add, select-all, validation and submit; it is seeded
     * with the preselected properties in the second init.
     */
    val selectedProperties = arrayListOf<PropertyEntity>()

    private val _selectedCount: MutableLiveData<Int> = MutableLiveData(0)
    val selectedCount: LiveData<Int> = _selectedCount


    /**
     * Continue from the validation screen submits the current pick and closes; any other action is
     * ignored.
     */
    private val validationActionObserver = Observer<PropertiesValidationAction> { action ->
        when (action) {
            is PropertiesValidationAction.Continue -> {
                submitAndDismiss()
            }
            else -> {}
        }
    }

    /**
     * Observed forever because no lifecycle owner is available here, which is why onCleared
     * removes this observer.
     */
    private val validationActionLiveData =
        handle?.getLiveData<PropertiesValidationAction>("action")
            ?.also { liveData ->
                liveData.observeForever(validationActionObserver)
            }

    /**
     * Only the unit number and unit registration number filters are kept, copied before the init
     * below overrides the shared filters.
     */
    val unitFilters = filters
        .filter { it.id == FilterConstants.Key.UNIT_NUMBER || it.id == FilterConstants.Key.UNIT_REGISTRATION_NUMBER }
        .deepCopy()
    private val applyFilterFlow = CustomMutableSharedFlow<PropertyFiltersData>()

    /**
     * Each request is sent from a coroutine so that a missing service can be looked up in the DAO
     * before emitting.
     */
    val onApplyFilter: (PropertyFiltersData) -> Unit = { filterData ->
        viewModelScope.launch {
            applyFilterFlow.emit(filterData.copy(service = filterData.service
                ?: serviceDao.getServiceByID(
                    ServiceType.REGISTER_PMA_AGREEMENT.id
                )))
        }
    }

    val _filterState = cached<FiltersEffect>()
    val filterState = _filterState

    /**
     * True when the filters carry a mortgage type value; computed once on first use.
     */
    val isFilterSearch: Boolean by lazy {
        getValue(FilterConstants.Key.MORTGAGE_TYPE_ID, filters) != null
    }

    /**
     * Property initializers and init blocks run top to bottom, so this runs after unitFilters is
     * copied but before properties is built.
     */
    init {
        viewModelScope.launch {
            service = serviceDao.getServiceByID(ServiceType.REGISTER_PMA_AGREEMENT.id)
        }
        // Pins every listing to units of this building whatever other filters are applied.
        filters.override(
            FilterConstants.Key.PROPERTY_TYPE to PropertyType.UNIT,
            FilterConstants.Key.BUILDING_REGISTRATION_NUMBER to buildingRegistrationNumber,
        )
    }

    /**
     * transformLatest drops the previous listing as soon as new filter data arrives, so only the
     * newest filters feed properties.
     */
    val properties = applyFilterFlow.transformLatest {
        emitAll(
            propertyRepo.listProperties(
                propertySystemType = it.selectedSystemType,
                orgId = it.applicationId,
                filters = it.filters,
                orgType = it.service,
                scope = viewModelScope
            )
        )
    }.onEach {
        // The total from each emission drives totalPropertiesCount and the select-all page math.
        _totalPropertiesCount.postValue(it.totalCount)
    }.statInWithIntValueAndTimeOut(viewModelScope)

    init {
        selectedProperties.addAll(preSelectedProperties)

        // Main filter changes are copied into the shared filters, the applied-filter count is
        // published, and the listing is requested again.
        mainFilterApplyFlow.onEach { items ->
            items.forEach { item ->
                filters.override(item.id, item.getValue())
            }
            _filterState.value = FiltersEffect.FiltersApplied(
                filters.appliedFiltersCount,
                isFilterSearch
            )
            onApplyFilter(
                PropertyFiltersData(
                    filters = filters,
                    selectedSystemType = propertySystemType,
                    service = service,
                    applicationId = applicationId
                )
            )
        }.launchIn(viewModelScope)

        // Starts the first listing with the building-scoped filters; service may still be null
        // here.
        onApplyFilter(
            PropertyFiltersData(
                filters = filters,
                selectedSystemType = propertySystemType,
                service = service,
                applicationId = applicationId
            )
        )
    }

    /**
     * Stamps every selected property with the certificate type and "year/number" (null when no
     * year), then tells the caller to dismiss; this does not validate.
     */
    fun submitAndDismiss() {
        val certificateType =
            getValue(FilterConstants.Key.CERTIFICATE_TYPE, filters) as? Long
        val certificateYear =
            getValue(FilterConstants.Key.CERTIFICATE_YEAR, filters) as? String
        val certificateNumber =
            getValue(FilterConstants.Key.CERTIFICATE_NUMBER, filters) as? String
        prevSavedStateHandle?.set("selected_properties",
            selectedProperties.map {
                it.copy(certificateType = certificateType, certificateNumber =  certificateYear?.let { "$certificateYear/$certificateNumber" })})
        prevSavedStateHandle?.set("dismiss", true)
        _event.value = PropertySelectionBuildingDetailsEvent.Dismiss
    }

    /**
     * Validation runs only when there was an initial pick and the id lists differ in content or
     * order, e.g. [1,2] against [2,1]; with no initial pick it always closes directly without
     * sending "selected_properties".
     */
    fun dismiss() {

        val initialIds = preSelectedProperties.map { it.id }
        val selectedIds = selectedProperties.map { it.id }

        if (initialIds.isNotEmpty() && selectedIds != initialIds) {
            _event.value =
                PropertySelectionBuildingDetailsEvent.ValidateProperties(
                    selectedProperties
                )
        } else {
            prevSavedStateHandle?.set("dismiss", true)
            _event.value = PropertySelectionBuildingDetailsEvent.Dismiss
        }
    }

    /**
     * Removes the forever observer, then runs the same dismiss logic as a user exit.
     */
    override fun onCleared() {
        validationActionLiveData?.removeObserver(validationActionObserver)
        dismiss()
    }

    fun showSelectedCountAndUpdateViewState() {
        _selectedCount.value = selectedProperties.size
    }

    /**
     * Loads the property by id and appends it; an unknown id is skipped, and nothing checks
     * whether it is already selected.
     */
    fun addSelectedProperty(propertyId: Long) {
        viewModelScope.launch {
            val property = propertyRepo.getPropertyById(propertyId)
            property?.let {
                selectedProperties.add(property)
                showSelectedCountAndUpdateViewState()
            }
        }
    }

    /**
     * Replaces the selection with the already fetched properties, then loads any remaining pages
     * so that every unit is picked.
     */
    fun selectAllProperties(allFetchedPropertiesIds: List<Long>) {
        viewModelScope.launch {
            val allFetchedProperties =
                propertyRepo.getAllPropertiesByIds(allFetchedPropertiesIds)
            // Before any listing has arrived this is 0, so totalPages is 0 and the early path is
            // taken.
            val totalCount = _totalPropertiesCount.value ?: 0
            // Properties are listed in pages of 20 items
            val totalPages = ceil((totalCount / 20f)).toInt()
            val fetchedPages = ceil((allFetchedProperties.size / 20f)).toInt()

            selectedProperties.clear()
            selectedProperties.addAll(allFetchedProperties)

            if (fetchedPages >= totalPages) {
                _event.value =
                    PropertySelectionBuildingDetailsEvent.SelectAllProperties(allFetchedProperties)
                showSelectedCountAndUpdateViewState()
                return@launch
            }
            _state.value = PropertySelectionBuildingDetailsViewState.FetchingAllUnits
            // Each missing page is requested concurrently in this coroutine's scope; awaitAll
            // keeps page order, and flatten joins the page lists.
            val deferred = (fetchedPages + 1..totalPages).map { pageNumber ->
                async {
                    propertyRepo.listProperties(
                        propertySystemType = propertySystemType,
                        filters = filters,
                        orgType = service,
                        orgId = applicationId,
                        page = pageNumber,
                        size = 20
                    )
                }
            }
            val result = deferred.awaitAll().flatten()
            _state.value = PropertySelectionBuildingDetailsViewState.FetchingAllUnitsFinished
            // Unlike the early path, this event carries only the newly fetched pages, while the
            // selection below holds both.
            _event.value =
                PropertySelectionBuildingDetailsEvent.SelectAllProperties(result)
            selectedProperties.addAll(result)
            showSelectedCountAndUpdateViewState()
        }
    }
}
