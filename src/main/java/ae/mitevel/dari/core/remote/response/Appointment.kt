/*
 * Holds a visit date, an integer window and its list of slots.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Appointment(
    val visitDate: Date,
    val window: Int,
    val slots: List<Slot>,
)
