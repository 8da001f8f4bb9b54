/*
 * Holds a business name in Arabic and English, read from the businessNameAR and businessNameEN
 * JSON keys.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessNameResponse(
    @Json(name = "businessNameAR")
    val nameAR: String?,
    @Json(name = "businessNameEN")
    val nameEN: String?
)
