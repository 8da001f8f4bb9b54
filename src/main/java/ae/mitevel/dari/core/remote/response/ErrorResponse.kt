/*
 * Error body with all-optional fields, including a nested MoreInfo value.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val code: String?,
    val description: String?,
    val message: String?,
    val MoreInfo: MoreInfo?
)
