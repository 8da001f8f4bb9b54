/*
 * Wraps the list of project lookup entries returned under the projects key.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectsLookUpResponse(
    val projects: List<ProjectLookUpResponse>
)
