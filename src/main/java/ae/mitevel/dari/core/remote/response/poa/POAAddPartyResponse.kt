/*
 * Carries only an optional id, which is null when the JSON omits it or sends null.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class POAAddPartyResponse(
    val id: Long?
)
