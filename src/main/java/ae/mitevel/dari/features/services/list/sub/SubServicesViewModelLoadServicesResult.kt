/*
 * Turns each repository result into screen state: loading and error results only set the state,
 * while a success maps entries to UI services and chooses the starting main and sub service. The
 * main list, the chosen service's sub services and a Loaded or EmptyServices state are then
 * published. It also starts observing the saved "selected_service" entry and may open the
 * preselected sub service once.
 */
package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.local.entity.services.ServiceWithSubServiceList
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.services.list.ServiceViewState

internal fun SubServicesViewModel.handleServicesResult(result: Result<List<ServiceWithSubServiceList>>) {
    when (result) {
        is Result.Success -> {
            val services = result.data.map { it.toUIModel(keyValueData.isEnglish()) }
            _servicesData = services
            val selectedType = selectedServiceType.takeIf { it != ServiceType.UNKNOWN }
            // E.g. a preselected type matching no main service falls through to the first service,
            // and an empty list gives Service.UNKNOWN.
            selectedService =
                selectedType?.let { type -> services.find { it.type == type } }
                    ?: services.firstOrNull()
                            ?: Service.UNKNOWN
            // A pre-selected type may also name a sub service of one of the main services
            val preSelectedSubService =
                selectedType.takeIf { it != ServiceType.UNKNOWN }?.let { type ->
                    services.fold(mutableListOf<Service>()) { list, service ->
                        list.addAll(
                            service.subService ?: emptyList()
                        )
                        // Returning the same accumulator flattens every main service's sub
                        // services into one list, with null sub lists counted as empty.
                        list
                    }.find { it.type == type }
                }
            if (preSelectedSubService != null) {
                // Finding the sub service replaces the earlier choice with the main service that
                // owns it.
                selectedService = services.find { service ->
                    service.subService?.any { it.type == preSelectedSubService.type } == true
                } ?: Service.UNKNOWN
            }
            selectedSubService = preSelectedSubService
            _mainServiceData.value = services
            _subServiceData.value = selectedService.subService ?: emptyList()
            // Read before the state is overwritten, so repeated Loaded results log no further
            // screen views.
            if (_state.value != ServiceViewState.Loaded)
                analytics.screenView()
            // Loaded needs at least one main service with a non-empty sub list; e.g. only null or
            // empty sub lists give EmptyServices.
            _state.value =
                services.any { !it.subService.isNullOrEmpty() }.let {
                    if (it) {
                        ServiceViewState.Loaded
                    } else {
                        ServiceViewState.EmptyServices
                    }
                }

            searchSelectedServiceLieData =
                currentSavedStateHandle?.getLiveData<Any?>("selected_service")
            searchSelectedServiceLieData?.observeForever(searchSelectedServiceObserver)
            // Clearing the flag before selectService stops later results from opening the sub
            // service again.
            selectedSubService?.takeIf { startInitiateService }?.let {
                startInitiateService = false
                selectService(it)
            }
        }

        is Result.Error -> {
            _state.value = ServiceViewState.LoadingFailure(result)
        }

        is Result.Loading -> {
            _state.value = ServiceViewState.Loading
        }
    }
}
