/*
 * Groups one list of projects with their total page and record counts.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElmsProjectContainer(
    val totalPages: Int,
    val recordsTotal: Int,
    val projects: List<ElmsProjectResponse>
)
