/*
 * Moshi-serialized request body marking a workflow step complete for an application; stepKey and
 * workFlowKey are sent as stepToComplete and workflowKey.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkUploadDocumentsStepCompleteRequest(
    val applicationId: Long,
    val docTypes: List<*>,
    @Json(name = "stepToComplete") val stepKey: String,
    @Json(name = "workflowKey") val workFlowKey: String,
    val applicationType: String
)
