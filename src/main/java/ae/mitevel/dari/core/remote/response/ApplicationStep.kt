/*
 * Workflow step with a required key, name and sequence, parsed by a generated Moshi adapter.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationStep(
    val key: String,
    val workFlowGroupKey: String?,
    val stageKey: String?,
    val name: String,
    val sequence: Int
)
