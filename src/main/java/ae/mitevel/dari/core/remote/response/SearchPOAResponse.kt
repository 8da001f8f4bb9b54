/*
 * Wraps an optional SearchPOADetails as the poaDetails field of a response.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchPOAResponse(
    val poaDetails: SearchPOADetails?
)
