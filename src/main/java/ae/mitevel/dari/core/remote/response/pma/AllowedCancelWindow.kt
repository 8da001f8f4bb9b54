/*
 * Holds a required minimum and maximum date for a cancellation window.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AllowedCancelWindow(
    val minDate: Date,
    val maxDate: Date
)
