/*
 * Loads appointment locations from the repository once at creation, turns them into localized
 * AppointmentLocation items and exposes a search-filtered view of them. The init block posts
 * LoadLocations into _event. The event mediator then runs the fetch, mirrors each Result into
 * state and, on success, stores the list and resets searchWord to an empty string. That reset
 * drives the switchMap behind appointmentLocationResponse, which filters the stored list by the
 * current search word. The screen also writes into _event and searchWord directly.
 */
package ae.mitevel.dari.features.appointment.location

import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

class AppointmentLocationsViewModel(
    private val appointmentRepo: AppointmentRepo,
    keyValueDatabase: KeyValueDatabase,
    val applicationWorkflowKey: ApplicationType,
    val applicationID: Long,
    val currentApplicationStep: String
) : ViewModel() {

    private val _state: MutableLiveData<AppointmentLocationViewState> = MutableLiveData()
    val state: MutableLiveData<AppointmentLocationViewState> = _state

    /**
     * Public field so the screen can post events such as OpenMakeAppointmentScreen; event is the
     * stream derived from it.
     */
    @JvmField val _event: SingleLiveData<AppointmentLocationEvent> = SingleLiveData()
    val event: SingleMediatorLiveData<AppointmentLocationEvent> =
        _event.toSingleMediatorLiveData { event, mediatorLiveData ->
            when (event) {
                // Only LoadLocations is handled here and yields true; every other event yields
                // false.
                AppointmentLocationEvent.LoadLocations -> {
                    val slotRequest = appointmentRepo.fetchAppointmentLocations()
                    mediatorLiveData.addSource(slotRequest) { result ->
                        // Stop listening to the request once it has finished loading
                        if (result !is Result.Loading) {
                            // Once a success or error has arrived, later emissions from this
                            // request are ignored.
                            mediatorLiveData.removeSource(slotRequest)
                        }
                        if (result is Result.Success) {
                            _state.value = AppointmentLocationViewState.Loaded
                            // Each name is picked in English or Arabic from the stored language
                            // flag, and orEmpty turns a missing name into an empty string.
                            appointmentLocation = result.data.map { location ->
                                AppointmentLocation(
                                    creationTimestamp = location.creationTimestamp,
                                    updateTimestamp = location.updateTimestamp,
                                    id = location.id,
                                    locationId = location.locationId,
                                    locationName = location.locationNameEn.getTextByLocal(
                                        location.locationNameAr,
                                        keyValueDatabase.isEnglish()
                                    ).orEmpty(),
                                    capacity = location.capacity,
                                    slotWindow = location.slotWindow
                                )
                            }
                            // An empty search word matches every name, since contains with an
                            // empty string is true, so the full list is published.
                            searchWord.value = ""
                        } else if (result is Result.Error) {
                            _state.value = AppointmentLocationViewState.LoadingFailure(result)
                        } else if (result is Result.Loading) {
                            _state.value = AppointmentLocationViewState.Loading
                        }
                    }
                    true
                }
                else -> false
            }
        }

    /**
     * Stays null until the first successful load, so a search before then publishes null.
     */
    var appointmentLocation: List<AppointmentLocation>? = null
    private val _searchResult = MutableLiveData<List<AppointmentLocation>?>()
    val searchWord = MutableLiveData<String>()
    val appointmentLocationResponse by lazy {
        searchWord.switchMap { data ->
            _searchResult.value =
                appointmentLocation?.filter { it.locationName.contains(data, true) }
            return@switchMap _searchResult
        }
    }

    init {
        _event.value = AppointmentLocationEvent.LoadLocations
    }
}
