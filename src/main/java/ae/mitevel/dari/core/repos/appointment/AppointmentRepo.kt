package ae.mitevel.dari.core.repos.appointment

import androidx.lifecycle.LiveData

interface AppointmentRepo {
    fun fetchAppointmentLocations(): LiveData<*>
    fun fetchLocationSlots(locationID: Long): LiveData<*>
    /**
     * visitDate and slot are plain strings, and this layer enforces no format.
     */
    fun bookAppointment(applicationID: Long, locationID: Long, visitDate: String, slot: String): LiveData<*>
    fun fetchAppointmentDetails(
        applicationID: Long
    ): LiveData<*>
}
