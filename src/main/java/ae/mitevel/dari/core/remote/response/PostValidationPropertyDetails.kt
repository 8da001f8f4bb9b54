/*
 * Pairs a plot ID with its application numbers, which default to null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostValidationPropertyDetails(
    val plotID: Long?,
    val applicationNumbers: List<String>? = null,
)
