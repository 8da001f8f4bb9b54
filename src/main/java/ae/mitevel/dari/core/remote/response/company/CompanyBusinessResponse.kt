package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * businessName holds a nested object. If it is absent or null, name becomes null.
 */
@JsonClass(generateAdapter = true)
data class CompanyBusinessResponse(
    @Json(name = "businessName")
    val name: BusinessNameResponse?
)
