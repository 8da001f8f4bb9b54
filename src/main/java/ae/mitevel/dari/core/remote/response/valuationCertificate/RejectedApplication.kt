/*
 * Carries the Arabic and English land-use labels of an application; either may be null.
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RejectedApplication(
    @Json(name = "landUseAr")
    val landUseAr: String?,
    @Json(name = "landUseEn")
    val landUseEn: String?
)
