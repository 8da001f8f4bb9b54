/*
 * Pairs a required key with a required value of any JSON shape, plus an optional type that
 * defaults to an empty string.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Projection(
    val key: String,
    val value: Any,
    val type: String? = ""
)
