/*
 * Wraps an optional task list with its total, read from the JSON key recordsTotal.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskResponseContainer(
    val tasks: List<TaskResponse>?,
    @Json(name = "recordsTotal") val totalCount: Int,

)
