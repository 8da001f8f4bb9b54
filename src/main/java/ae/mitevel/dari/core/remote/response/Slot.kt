/*
 * Holds one slot's time and status as raw strings read from JSON.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Slot(
    val slotTime: String,
    val status: String,
)
