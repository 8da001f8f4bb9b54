/*
 * Loads the services for one property and exposes them as UI models in the current language,
 * together with the selected service, a view state and one-shot events. Construction posts
 * LoadServices, and the event mediator answers it by collecting the repository flow, turning each
 * result into a state. When loading succeeds, the observer on the saved-state key
 * "selected_service" is attached. A pick arriving there, or a tap from the list, goes through
 * selectService, which emits OpenSubServicesListScreen with the constructor's property and project
 * values.
 */
package ae.mitevel.dari.features.services.list.main

import ae.mitevel.dari.commons.analytic.manager.services.ServicesAnalytics
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.services.list.ServiceEvent
import ae.mitevel.dari.features.services.list.ServiceViewState

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class ServicesViewModel(
    private val serviceRepo: ServiceRepo,
    private val keyValueData: KeyValueDatabase,
    private val currentSavedStateHandle: SavedStateHandle?,
    private val preSelectedPropertyId: Long,
    private val propertyType: PropertyType,
    private val municipalityId: Long,
    private val contractId: Long,
    private val propertySystemType: PropertySystemType,
    private val selectedServiceType: ServiceType,
    private val analytics: ServicesAnalytics,
    private val preSelectedElmsProjectId: Long
) : ViewModel() {

    /**
     * The full mapped list, kept even when mainServiceData is narrowed to one service; search and
     * the saved-state observer read sub services from it.
     */
    private var _servicesData: List<Service>? = null
    val selectedService = MutableLiveData(Service.UNKNOWN)
    private val _mainServiceData = MutableLiveData<List<Service>>()
    val mainServiceData: LiveData<List<Service>> = _mainServiceData

    private val _state = SingleLiveData<ServiceViewState>()
    val state: SingleLiveData<ServiceViewState> = _state

    @JvmField val _event = SingleLiveData<ServiceEvent>()
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            ServiceEvent.LoadServices -> {
                viewModelScope.launch {
                    // debounce drops results that are followed by another one within 100 ms, and
                    // collectLatest cancels handling of an older result when a newer one arrives.
                    serviceRepo.getServiceList(preSelectedPropertyId)
                        .debounce(100)
                        .collectLatest { result ->
                            when (result) {
                                is Result.Success -> {
                                    _servicesData = result.data.map { it.toUIModel(keyValueData.isEnglish()) }
                                    // With selectedServiceType UNKNOWN the selection is
                                    // Service.UNKNOWN; otherwise it is the first service of that
                                    // type, or Service.UNKNOWN when none matches.
                                    selectedService.value = selectedServiceType
                                        .takeIf { type -> type != ServiceType.UNKNOWN }
                                        ?.let { type -> _servicesData?.find { it.type == type } }
                                        ?: Service.UNKNOWN

                                    _mainServiceData.value = _servicesData

                                    // With a preselected type the list shows only the selected
                                    // service; if no service matched, that single entry is
                                    // Service.UNKNOWN.
                                    if (selectedServiceType != ServiceType.UNKNOWN)
                                        selectedService.value?.let { _mainServiceData.value = listOf(it) }

                                    // Attached only after _servicesData is filled, because the
                                    // observer looks up the picked sub service's parent in it;
                                    // onCleared detaches it.
                                    searchSelectedServiceLieData =
                                        currentSavedStateHandle?.getLiveData<Any?>("selected_service")
                                            ?.apply { observeForever(searchSelectedServiceObserver) }


                                    // Reports the screen view only while the state is not yet
                                    // Loaded, so later successful emissions after a load do not
                                    // report it again.
                                    if (_state.value != ServiceViewState.Loaded) analytics.screenView()

                                    // EmptyServices when the list is null or empty, or when no
                                    // service has a non-empty subService; for example, two
                                    // services both with empty sub lists give EmptyServices.
                                    _state.value = if (_servicesData.isNullOrEmpty() || _servicesData?.any { it.subService.isNullOrEmpty().not() } == false)
                                        ServiceViewState.EmptyServices
                                    else
                                        ServiceViewState.Loaded
                                }

                                is Result.Error -> _state.value =
                                    ServiceViewState.LoadingFailure(result)

                                is Result.Loading -> _state.value = ServiceViewState.Loading
                            }
                        }
                }
                true
            }
            else -> false
        }
    }

    init {
        // Posted, so the mediator handles it after construction has finished.
        viewModelScope.launch { _event.postValue(ServiceEvent.LoadServices) }
    }

    /**
     * Assigned only inside the Success branch, which runs after construction because the load
     * event is posted.
     */
    private var searchSelectedServiceLieData: MutableLiveData<Any?>? = null

    // Opens the sub service that was picked on the search screen
    private val searchSelectedServiceObserver = Observer<Any?> { selected ->
        if (selected is Service) {
            // The parent is the first main service whose subService list contains the picked
            // service, using Service equality.
            _servicesData
                ?.find { service -> service.subService?.contains(selected) == true }
                ?.let { mainService -> selectService(mainService, selected) }
        }
    }

    override fun onCleared() {
        searchSelectedServiceLieData?.removeObserver(searchSelectedServiceObserver)
    }
    /**
     * Gathers every main service's sub services into one list; services with a null list add
     * nothing.
     */
    fun searchViewClick() {
        val allSubServices = _servicesData
            ?.flatMap { service ->
                service.subService ?: emptyList()
            }
            .orEmpty()

        // When there are no sub services at all, including before loading, no search event is
        // sent.
        if (allSubServices.isNotEmpty())
            _event.value = ServiceEvent.OpenSearchView(allSubServices)
    }

    /**
     * service is the sub service to open directly, passed as null when only a main service is
     * chosen; the event is built only when the main service has a type.
     */
    fun selectService(mainService: Service, service: Service?) {
        selectedService.value = mainService
        _event.value = selectedService.value?.run {
            type?.let {
                ServiceEvent.OpenSubServicesListScreen(
                    selectedPropertyId = preSelectedPropertyId,
                    propertyType = propertyType,
                    municipalityId = municipalityId,
                    contractId = contractId,
                    propertySystemType = propertySystemType,
                    selectedServiceType = it,
                    subService = service,
                    selectedProjectId = preSelectedElmsProjectId
                )
            }
        }
    }
}
