/*
 * Holds one reject note: its id, optional text, note type and the id of the user who actioned it.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class POARejectReasonResponse(
    @Json(name = "id") val id:Long,
    @Json(name = "notes") val reason:String?,
    @Json(name = "noteType") val rejectType:String,
    @Json(name = "actionedUserId") val actionedUserId:Long,
)
