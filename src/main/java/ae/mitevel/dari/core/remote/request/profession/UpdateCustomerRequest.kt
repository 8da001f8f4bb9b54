/*
 * Request body that pairs an application id and workflow key with optional basic and ThinkProp
 * details; basicDetails travels under the JSON key basicDetail.
 */
package ae.mitevel.dari.core.remote.request.profession

import ae.mitevel.dari.core.remote.response.professional.ThinkPropDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCustomerRequest(
    val applicationId: Long,
    val workflowKey: String,
    @Json(name = "basicDetail")
    val basicDetails: BasicDetails?,
    val thinkPropDetails: ThinkPropDetails?,
)
