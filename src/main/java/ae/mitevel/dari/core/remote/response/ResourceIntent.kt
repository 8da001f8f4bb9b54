/*
 * Describes one intent as key, value, identifier and type strings plus a nested Resource.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourceIntent(
    val key: String,
    val value: String,
    val valueIdentifier: String,
    val type: String,
    val resource: Resource
)
