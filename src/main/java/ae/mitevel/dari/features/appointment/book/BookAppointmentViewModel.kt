/*
 * Drives the appointment booking screen, from loading the free slots for a location to booking one
 * of them. Every event is posted to _event, and the lambda given to toSingleMediatorLiveData turns
 * the two request events into repository calls whose results are attached to result as sources.
 * Each emitted Result updates state, and successful slot loads also update data. Creating the view
 * model posts LoadSlots at once. A successful booking posts OpenPaymentSummary back onto the same
 * event stream. selectDay records the picked day as text and clears any chosen slot.
 */
package ae.mitevel.dari.features.appointment.book

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.Appointment
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo
import ae.mitevel.dari.features.appointment.location.AppointmentLocation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.text.SimpleDateFormat
import java.util.Locale

class BookAppointmentViewModel(
    private val appointmentRepo: AppointmentRepo,
    private val applicationWorkflowKey: ApplicationType,
    val applicationId: Long,
    private val currentApplicationStep: String,
    val appointmentLocation: AppointmentLocation
) : ViewModel() {

    /**
     * Set only by selectDay, as yyyy-MM-dd text; null until a day is picked.
     */
    var visitDate: String? = null
    /**
     * Nothing in this class assigns a slot; selectDay resets it to null so a slot chosen for an
     * earlier day is not kept.
     */
    var visitSlot: String? = null

    private val _data = MutableLiveData<List<Appointment>>()
    val data: MutableLiveData<List<Appointment>> = _data

    private val _state = MutableLiveData<BookAppointmentViewState>()
    val state: MutableLiveData<BookAppointmentViewState> = _state

    val _event = SingleLiveData<BookAppointmentEvent>()
    val event = _event.toSingleMediatorLiveData { event, result ->
        when (event) {
            is BookAppointmentEvent.LoadSlots -> {
                val responseLiveData = appointmentRepo.fetchLocationSlots(
                    event.appointmentLocation.locationId,
                )
                // Each emitted Result is mapped to a view state; on Success the state becomes
                // Loaded before the slot list is published to data.
                result.addSource(responseLiveData) {
                    when (it) {
                        is Result.Success -> {
                            _state.value = BookAppointmentViewState.Loaded
                            _data.value = it.data
                        }

                        is Result.Error -> {
                            _state.value = BookAppointmentViewState.LoadingFailure(it)
                        }

                        is Result.Loading -> {
                            _state.value = BookAppointmentViewState.Loading
                        }
                    }
                }
                // The lambda returns true for the two events that attach a repository source and
                // false for the three that do not.
                true
            }

            is BookAppointmentEvent.BookAppointment -> {
                val responseLiveData = appointmentRepo.bookAppointment(
                    event.applicationId,
                    event.locationId,
                    event.visitDate,
                    event.visitSlot
                )
                result.addSource(responseLiveData) {
                    when (it) {
                        is Result.Success -> {
                            _state.value = BookAppointmentViewState.Loaded
                            // The follow-up event is built from the view model's constructor
                            // values, not from the BookAppointment event's fields, so it always
                            // names this screen's application and step.
                            _event.value = BookAppointmentEvent.OpenPaymentSummary(
                                applicationWorkflowKey,
                                applicationId,
                                currentApplicationStep
                            )
                        }

                        is Result.Error -> {
                            _state.value = BookAppointmentViewState.BookAppointmentError(it)
                        }

                        is Result.Loading -> {
                            _state.value = BookAppointmentViewState.Loading
                        }
                    }
                }
                true
            }
            is BookAppointmentEvent.OpenPaymentSummary -> false
            is BookAppointmentEvent.SelectDay -> false
            BookAppointmentEvent.Dismiss -> false
        }
    }

    init {
        // Runs at construction, so the first slot load needs no request from the screen.
        _event.value = BookAppointmentEvent.LoadSlots(appointmentLocation = appointmentLocation)
    }

    fun selectDay(appointment: Appointment) {
        val pattern = "yyyy-MM-dd"
        // Locale.US keeps the digits and separators ASCII whatever the device locale, so the text
        // is always a four-digit year, two-digit month and two-digit day joined by hyphens.
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
        val date = simpleDateFormat.format(appointment.visitDate)
        visitDate = date
        // visitDate is assigned before the event is posted, so code reacting to SelectDay reads
        // the newly picked day.
        _event.value = BookAppointmentEvent.SelectDay(appointment)
        visitSlot = null
    }

    companion object
}
