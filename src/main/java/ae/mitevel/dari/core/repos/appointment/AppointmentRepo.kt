package ae.mitevel.dari.core.repos.appointment

import androidx.lifecycle.CoroutineLiveData

interface AppointmentRepo {
    fun fetchAppointmentLocations(): CoroutineLiveData<*>
    fun fetchLocationSlots(locationID: Long): CoroutineLiveData<*>
    /**
     * visitDate and slot are plain strings, and this layer enforces no format.
     */
    fun bookAppointment(applicationID: Long, locationID: Long, visitDate: String, slot: String): CoroutineLiveData<*>
    fun fetchAppointmentDetails(
        applicationID: Long
    ): CoroutineLiveData<*>

}
