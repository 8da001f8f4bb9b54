/*
 * Pairs a required sell application with optional details, serialized through a generated Moshi
 * adapter.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationResponseWrapper(
    val application: SellApplicationResponse,
    val applicationDetails: SellApplicationDetails?
)
