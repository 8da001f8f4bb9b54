/*
 * Parcelable description of an appointment location passed between screens; only the two
 * timestamps are optional and default to null.
 */
package ae.mitevel.dari.features.appointment.location

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppointmentLocation(
    val creationTimestamp: Date? = null,
    val updateTimestamp: Date? = null,
    val id: Long,
    val locationId: Long,
    val locationName: String,
    val capacity: Int,
    val slotWindow: Int,
) : Parcelable
