/*
 * Holds an application id, a country id, an exhibition id and a launch date string, all of them
 * required.
 */
package ae.mitevel.dari.core.remote.request.permits

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalExhibitionRequest(
    val applicationId: Long,
    val countryId: Long,
    val exhibitionId: Long,
    val exhibitionLaunchDate: String
)
