/*
 * Holds a list of applications that may be null, plus a required integer totalCount.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationResponseContainer(
    val applications: List<ApplicationResponse>?,
    val totalCount: Int,
)
