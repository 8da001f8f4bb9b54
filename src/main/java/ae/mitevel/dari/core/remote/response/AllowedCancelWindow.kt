/*
 * Holds a cancellation window bounded by two required dates.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class AllowedCancelWindow(
    val minDate: Date,
    val maxDate: Date
)
