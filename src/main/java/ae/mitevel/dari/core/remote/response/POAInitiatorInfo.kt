package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * POA Initiator information.
 */
@JsonClass(generateAdapter = true)
data class POAInitiatorInfo(
    @Json(name = "identifier") val identifier: String?,
    @Json(name = "isOwnerPresent") val isOwnerPresent: Boolean?,
    @Json(name = "ownerId") val ownerId: Long?,
    @Json(name = "isCompany") val isCompany: Boolean?,
)
