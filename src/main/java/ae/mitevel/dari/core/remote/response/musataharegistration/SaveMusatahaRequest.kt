/*
 * Request body that pairs a contract detail with an application id and a list of permission ids,
 * under the JSON keys annotated below.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveMusatahaRequest(
    @Json(name = "contractDetail")
    val contractDetail: SaveContractDetail,
    @Json(name = "applicationId")
    val applicationId: Long,
    @Json(name = "PermissionId")
    val permissionId: List<Int>,
)
