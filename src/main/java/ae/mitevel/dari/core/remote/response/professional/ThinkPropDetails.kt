/*
 * Holds one certificate entry from the data list of ThinkPropContainer; every field is nullable
 * and defaults to null.
 */
package ae.mitevel.dari.core.remote.response.professional

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ThinkPropDetails(
    val certificateNumber: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val certificateType: String? = null,
    val eID: String? = null,
    val certificateValidity: String? = null
)
