/*
 * Loads one application's booked appointment and turns it into display fields for the confirmation
 * screen. Construction posts a load event into _event, and the event mediator then fetches the
 * details from AppointmentRepo and reports progress through state. On success it stores the
 * details, publishes groupsAndFields, and asks TaskRepo to delete that application's pending
 * tasks. The companion's prepareDirectFormData builds the fields from a BookAppointmentDetails and
 * a ResourcesLoader and does not need a ViewModel instance.
 */
package ae.mitevel.dari.features.appointment.success

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.replaceEngDayWithAr
import ae.mitevel.dari.commons.ui.extensions.replaceEngMonthWithAr
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.BookAppointmentDetails
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.text.SimpleDateFormat
import java.util.Locale

class ConfirmAppointmentViewModel(
    private val appointmentRepo: AppointmentRepo,
    private val taskRepo: TaskRepo,
    keyValueDatabase: KeyValueDatabase,
    resourcesLoader: ResourcesLoader,
    applicationWorkflowKey: ApplicationType,
    applicationId: Long,
    val currentApplicationStep: String,
) : ViewModel() {

    /**
     * Set only when the fetch succeeds, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appointmentDetails: BookAppointmentDetails

    private val _state = MutableLiveData<ConfirmAppointmentViewState>()
    val state: LiveData<ConfirmAppointmentViewState> = _state

    /**
     * The first element is always an empty group list. The second maps the "appointment_details"
     * key to the date, time and location fields.
     */
    private val _groupsAndFields: MutableLiveData<Pair<ArrayList<ApplicationFieldGroup>, LinkedHashMap<String?, ArrayList<TextField>>>> =
        MutableLiveData()
    val groupsAndFields: LiveData<Pair<ArrayList<ApplicationFieldGroup>, LinkedHashMap<String?, ArrayList<TextField>>>> = _groupsAndFields

    @JvmField val _event = SingleLiveData<ConfirmAppointmentEvent>()
    /**
     * The handler returns true for LoadAppointmentDetails and false for every other event. Load
     * results arrive through sources added to the mediator rather than through the return value.
     */
    val event = _event.toSingleMediatorLiveData { event, mediatorLiveData ->
        when (event) {
            is ConfirmAppointmentEvent.LoadAppointmentDetails -> {
                val fetchAppointmentInfoRequest = appointmentRepo.fetchAppointmentDetails(event.applicationID)
                // Each emission is mapped onto state, so a Loading emission followed by Success
                // moves the screen from Loading to Loaded.
                mediatorLiveData.addSource(fetchAppointmentInfoRequest) { result ->
                    // Stop observing once the request is no longer loading
                    if (result !is Result.Loading) {
                        mediatorLiveData.removeSource(fetchAppointmentInfoRequest)
                    }
                    when (result) {
                        is Result.Success -> {
                            _state.value = ConfirmAppointmentViewState.Loaded
                            val details = result.data
                            // Stored before the fields are built, so appointmentDetails is already
                            // readable when groupsAndFields observers run.
                            appointmentDetails = details
                            _groupsAndFields.value = prepareDirectFormData(
                                details,
                                keyValueDatabase.isEnglish(),
                                resourcesLoader
                            )
                            val key = event.applicationID
                            // Pending tasks are cleared only after a successful fetch, keyed by
                            // the same application ID. The observer ignores what this source
                            // emits, and the source is never removed.
                            mediatorLiveData.addSource(taskRepo.deleteAllPendingTasksByApplicationId(key)) { }
                        }

                        is Result.Error -> _state.value = ConfirmAppointmentViewState.LoadingFailure(result)

                        is Result.Loading -> _state.value = ConfirmAppointmentViewState.Loading

                        else -> Unit
                    }
                }
                true
            }

            else -> false
        }
    }

    /**
     * This block must stay below the _event and event declarations. Initializers run in textual
     * order, so moving it up would set a value on an _event that has not been created yet.
     */
    init {
        _event.value = ConfirmAppointmentEvent.LoadAppointmentDetails(applicationId)
    }


    companion object {
        fun prepareDirectFormData(
            appointmentDetails: BookAppointmentDetails,
            isEnglish: Boolean,
            resourcesLoader: ResourcesLoader
        ): Pair<ArrayList<ApplicationFieldGroup>, LinkedHashMap<String?, ArrayList<TextField>>> {
            val groupsData = arrayListOf<ApplicationFieldGroup>()
            val fieldsData = linkedMapOf<String?, ArrayList<TextField>>()
            // Used both as the map key and as each field's groupKey so they stay in step.
            val stepId = "appointment_details"
            // Only this one key is added, so every field shares the same group key.
            fieldsData[stepId] = arrayListOf(
                TextField(
                    key = "date",
                    title = resourcesLoader.getStringOrDefault(R.string.appointment_date, ""),
                    value = SimpleDateFormat(
                        "EEEE dd MMMM,yyyy", Locale.US
                    ).format(appointmentDetails.visitDate).let {
                        // The language for the date comes from resourcesLoader.isAr(), while the
                        // location below uses keyValueDatabase's isEnglish flag.
                        return@let if (resourcesLoader.isAr())
                            it.replaceEngMonthWithAr()
                                .replaceEngDayWithAr()
                        else it
                    },
                    groupKey = stepId,
                    order = 0
                ),
                TextField(
                    key = "time",
                    title = resourcesLoader.getStringOrDefault(R.string.appointment_time, ""),
                    value = appointmentDetails.startTime + " - " + appointmentDetails.endTime,
                    groupKey = stepId,
                    order = 1,
                ),
                TextField(
                    key = "location",
                    title = resourcesLoader.getStringOrDefault(R.string.appointment_location, ""),
                    value = getTextByLocal(
                        appointmentDetails.locationNameEn,
                        appointmentDetails.locationNameAr,
                        isEnglish
                    ),
                    groupKey = stepId,
                    order = 2,
                ),
            )
            // groupsData is returned empty, so callers get the fields only through the map.
            return groupsData to fieldsData
        }
    }
}
