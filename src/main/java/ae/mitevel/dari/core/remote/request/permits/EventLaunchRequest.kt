/*
 * Carries an application ID, launch date and time as strings, and an optional exhibition ID.
 */
package ae.mitevel.dari.core.remote.request.permits

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventLaunchRequest(
    val applicationId: Long,
    val eventLaunchDate: String,
    val eventLaunchTime: String,
    val exhibitionId: Long?,
)
