/*
 * Holds the primary contacts list read from the "primaryContactDTOList" JSON key, null when absent
 * or null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrimaryContactsResponse(
    @Json(name = "primaryContactDTOList")
    val contacts: List<PrimaryContactResponse>?,
)
