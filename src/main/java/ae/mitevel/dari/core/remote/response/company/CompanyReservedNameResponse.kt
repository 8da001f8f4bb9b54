/*
 * Wraps one nullable CompanyBusinessResponse, read from the JSON key businessResponse.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyReservedNameResponse(
    @Json(name = "businessResponse")
    val business: CompanyBusinessResponse?,
)
