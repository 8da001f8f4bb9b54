/*
 * Holds one JSON object decoded by Moshi; key "id" fills the required applicationId, and the other
 * six fields may be null or absent.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateApplicationResponse(
    @param:Json(name = "id") val applicationId: Long,
    val applicationNumber: String?,
    val propertyId: Long?,
    val initiatorEid: String?,
    val allottedFeePayable: Boolean?,
    val applicationStatus: String?,
    val initiatorUserId: Long?

)
