/*
 * Request body for adding a party to an application; every field is nullable, so the sender fills
 * only what applies, under JSON keys matching the property names.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPartyRequest(
    @Json(name = "applicationId") val applicationId: Long?,
    @Json(name = "userId") val userId: Long?,
    @Json(name = "companyId") val companyId: Long?,
    @Json(name = "email") val email: String?,
    @Json(name = "mobileNumber") val mobileNumber: String?,
    @Json(name = "partyType") val partyType: String?
)
