/*
 * JSON response item pairing a key and type with its projections.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
    val key: String,
    val type: String,
    val projections: List<Projection>
)
