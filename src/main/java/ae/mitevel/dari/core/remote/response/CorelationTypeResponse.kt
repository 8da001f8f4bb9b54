/*
 * Holds one key and value pair, both non-null strings.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CorelationTypeResponse(
    val key: String,
    val value: String,
)
