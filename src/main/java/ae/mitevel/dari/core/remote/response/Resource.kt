/*
 * Holds a resource type string and its list of Content entries.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resource(
    val type: String,
    val contents: List<Content>
)
