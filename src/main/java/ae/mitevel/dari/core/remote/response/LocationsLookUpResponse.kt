/*
 * Wraps a non-null list of location lookup records under the key locations.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationsLookUpResponse(
    val locations: List<LocationLookUpResponse>
)
