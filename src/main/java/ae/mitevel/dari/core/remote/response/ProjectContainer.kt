/*
 * Holds a list of projects with two integer counters, all three required.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectContainer(
    val totalPages: Int,
    val recordsTotal: Int,
    val projects: List<ProjectResponse>
)
