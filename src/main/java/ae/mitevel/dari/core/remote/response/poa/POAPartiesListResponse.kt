/*
 * Carries the first and second party lists of a POA; either list may be null.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class POAPartiesListResponse(
    val firstParties: List<POAPartyDetailResponse>?,
    val secondParties: List<POAPartyDetailResponse>?
)
