/*
 * Holds a product name and application id, serialized to JSON through Moshi.
 */
package ae.mitevel.dari.core.remote.request.etisalat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EtisalatRequest(
    val product: String,
    val applicationId: Long,
)
