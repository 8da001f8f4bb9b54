/*
 * Holds an application id, an exhibition id and a launch date string, none of which may be null.
 */
package ae.mitevel.dari.core.remote.request.permits

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalExhibitionRequest(
    val applicationId: Long,
    val exhibitionLaunchDate: String,
    val exhibitionId: Long
)
