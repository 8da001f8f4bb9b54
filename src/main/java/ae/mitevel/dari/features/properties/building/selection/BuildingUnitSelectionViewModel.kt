/*
 * Runs a screen for picking units inside one building. It turns a one-off fetch into building
 * header details and pages the building's unit properties, re-listing them whenever the stored
 * service row emits. User actions arrive on a shared action flow, and handlers started in the init
 * blocks consume them. Those handlers, unselectProperty and submit all share the mutable
 * selectedProperties list, and every change republishes the count into the view state. Submit
 * hands the ids back through the previous SavedStateHandle, after a remote validation when ids
 * were preselected. Initializers and init blocks run in declaration order, so filters are
 * overridden before properties is built.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.stateFlow
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.BuildingDetails
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.dao.ServiceDao
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.override
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.local.entity.services.toApplicationType
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The constructor receives the preselected ids, the filter list, both saved-state handles and the
 * repositories that the flows and handlers below read through this instance.
 */
class BuildingUnitSelectionViewModel(
    val openMode: PropertyListOpenMode,
    val property: Property?,
    val propertyId: Long,
    buildingRegistrationNumber: String,
    val propertySystemType: PropertySystemType,
    val preSelectedPropertiesIds: List<Long>,
    val propertyRepo: PropertyRepo,
    val resourcesLoader: ResourcesLoader,
    val filters: List<FilterItem>,
    val prevSavedStateHandle: SavedStateHandle?,
    savedStateHandle: SavedStateHandle?,
    val serviceType: ServiceType,
    applicationId: Long?,
    serviceRepo: ServiceRepo,
    val serviceDao: ServiceDao
) : ViewModel() {

    /**
     * Null until the service flow in properties emits; it is written inside flatMapLatest on every
     * emission.
     */
    var service: Service? = null

    /**
     * A cold flow that runs the fetch once per collector; non-success results are filtered out, so
     * a failed fetch emits nothing.
     */
    val building =
        flow { emit(BuildingUnitSelectionBuildingFetch(this@BuildingUnitSelectionViewModel).invoke()) }
            .filter { it is Result.Success }
            .mapLatest {
                val isAr = resourcesLoader.isAr()
                // The filter above leaves only Result.Success values here, so this cast matches
                // every value that reaches it.
                val response = (it as Result.Success<Any>).data
                if (response is PropertyDetailsResponse) {
                    // Remote details win: the building number becomes the name, and the usage text
                    // is chosen by the current language through ifArabic and then.
                    BuildingDetails(
                        buildingName = response.buildingNumber ?: "",
                        buildingRegistrationNumber = buildingRegistrationNumber,
                        propertyUsage = response.buildingUsageAr.ifArabic(isAr).then(response.buildingUsageEn),
                        isVilla = response.isVilla
                    )
                } else {
                    // Without remote details, fall back to the property passed in, if any
                    property?.let {
                        // Built from the passed-in property, with blank strings when its fields
                        // are null.
                        BuildingDetails(
                            buildingName = it.buildingNumber ?: "",
                            buildingRegistrationNumber = buildingRegistrationNumber,
                            propertyUsage = it.buildingUse ?: "",
                            isVilla = it.isVilla
                        )
                    } ?: BuildingDetails(
                        buildingName = "",
                        buildingRegistrationNumber = buildingRegistrationNumber,
                        propertyUsage = "",
                        isVilla = false
                    )
                }
            }
    val _viewState = MutableStateFlow(BuildingUnitSelectionViewState())
    /**
     * Emits inside a launched coroutine, so the new state lands after the caller returns rather
     * than in place.
     */
    val setViewState: (BuildingUnitSelectionViewState) -> Unit = {
        viewModelScope.launch { _viewState.emit(it) }
    }
    val viewState: StateFlow<BuildingUnitSelectionViewState> = _viewState

    /**
     * Actions go to this flow, and each filtering flow started in the second init block subscribes
     * to it.
     */
    val _action = CustomMutableSharedFlow<BuildingUnitSelectionAction>()
    val processAction: (BuildingUnitSelectionAction) -> Unit = {
        viewModelScope.launch { _action.emit(it) }
    }

    /**
     * One-shot effects such as Dismiss and ShowValidationErrors for the screen to consume.
     */
    val _effects = CustomMutableSharedFlow<BuildingUnitSelectionEffect>()
    val pushEffect: (BuildingUnitSelectionEffect) -> Unit = {
        viewModelScope.launch { _effects.emit(it) }
    }

    val effects = _effects

    /**
     * A copy seeded from preSelectedPropertiesIds; for example, with ids [7, 9] the count starts
     * at 2.
     */
    val selectedProperties = ArrayList<Long>().apply { addAll(preSelectedPropertiesIds) }

    init {
        // Forces the listing to units of this building's registration number.
        filters.override(
            FilterConstants.Key.PROPERTY_TYPE to PropertyType.UNIT,
            FilterConstants.Key.BUILDING_REGISTRATION_NUMBER to buildingRegistrationNumber
        )
    }

    /**
     * Each service emission makes flatMapLatest cancel the previous listing and start a new one
     * with the same filters.
     */
    val properties = serviceDao
        .getServiceByIDFlow(serviceType.id)
        .flatMapLatest {
            // `service` is set only once the service flow emits (null until then and when the
            // service is not stored), as the property list keeps it.
            service = it
            propertyRepo.listProperties(propertySystemType, filters, it, -1L, viewModelScope)
        }
        .onEach { PagingDataUpdater(this).invoke(it) }
        .map { PagingDataWithSource(PagingDataMapper(this).invoke(it.pagingData), it.source, it.totalCount) }
        .statInWithIntValueAndTimeOut(viewModelScope)

    init {
        // Each action type gets its own subscription on _action, so one action can reach several
        // handlers only if more than one filter accepts it.
        SelectPropertyFlow(_action)
            .onEach { SelectPropertyHandler(this).invoke(it) }
            .launchIn(viewModelScope)
        _action
            .filterIsInstance<BuildingUnitSelectionAction.UnSelectProperty>()
            .onEach {
                unselectProperty(it)
            }
            .launchIn(viewModelScope)
        SelectUnSelectAllPropertiesFlow(_action)
            .onEach { SelectUnSelectAllHandler(this).invoke(it) }
            .launchIn(viewModelScope)
        OpenUnitDetailsFlow(_action)
            .onEach { OpenUnitDetailsHandler(this).invoke(it) }
            .launchIn(viewModelScope)
        SubmitFlow(_action)
            .onEach {
                submit(serviceRepo, applicationId, it)
            }
            .launchIn(viewModelScope)
        DismissActionFlow(_action)
            .onEach { DismissHandler(this).invoke(it) }
            .launchIn(viewModelScope)
        // Any value stored under "action" in this handle triggers a recount of the selection.
        savedStateHandle?.apply {
            stateFlow<String>("action")
                .onEach {
                    updateSelectedCount()
                }
                .launchIn(viewModelScope)
        }

        // Publishes the initial count taken from the preselected ids.
        updateSelectedCount()
    }

    private fun unselectProperty(action: BuildingUnitSelectionAction.UnSelectProperty) {
        // Removes the first matching id; if the id is not in the list, nothing changes but the
        // count is still republished.
        selectedProperties.remove(action.property.id)
        updateSelectedCount()
    }

    /**
     * Submit has three outcomes: return the ids and dismiss, show per-property validation errors,
     * or keep the screen open with an error in the view state.
     */
    private suspend fun submit(
        serviceRepo: ServiceRepo,
        applicationId: Long?,
        action: BuildingUnitSelectionAction.Submit
    ) {
        // Nothing was preselected: hand the selection back without validating
        if (preSelectedPropertiesIds.isEmpty()) {
            prevSavedStateHandle?.set<List<Long>>("SELECTED_PROPERTIES", selectedProperties)
            pushEffect(BuildingUnitSelectionEffect.Dismiss)
            return
        }

        // Only the validation path shows the validating state.
        setViewState(_viewState.value.copy(isValidating = true))

        // Service types that have no application type skip validation and return the selection
        // directly.
        val applicationType = serviceType.toApplicationType() ?: run {
            prevSavedStateHandle?.set<List<Long>>("SELECTED_PROPERTIES", selectedProperties)
            pushEffect(BuildingUnitSelectionEffect.Dismiss)
            return
        }
        // Selected unit ids are sent as plotIds, with no contract.
        val result = serviceRepo.postValidateApplication(
            applicationType = applicationType,
            plotIds = selectedProperties,
            contractId = null,
            applicationId = applicationId
        )
        if (result is Result.Success) {
            val validations = result.data.propertiesValidations.validation?.propertyValidations
            // A successful response with no property validations counts as a pass.
            if (validations.isNullOrEmpty()) {
                prevSavedStateHandle?.set<List<Long>>("SELECTED_PROPERTIES", selectedProperties)
                pushEffect(BuildingUnitSelectionEffect.Dismiss)
                return
            }
            // Loads the selected properties so that each validation entry can be matched to its
            // property by the id as a string.
            val properties = propertyRepo.getAllPropertiesByIds(selectedProperties)
            setViewState(_viewState.value.copy(isValidating = false))
            val validation = result.data.propertiesValidations.toLocal(
                propertyMap = properties.associateBy { it.id.toString() },
                isSuccess = false
            )

            pushEffect(
                BuildingUnitSelectionEffect.ShowValidationErrors(
                    validation
                )
            )
        } else if (result is Result.Error) {
            // On error, validating stops and the error result is stored for the view to show; no
            // effect is pushed, so the screen stays open.
            setViewState(_viewState.value.copy(isValidating = false, validationError = result))
        }
    }

    /**
     * Called after every selection change.
     */
    fun updateSelectedCount() {
        setViewState(_viewState.value.copy(selectedUnitCount = selectedProperties.size))
    }
}
