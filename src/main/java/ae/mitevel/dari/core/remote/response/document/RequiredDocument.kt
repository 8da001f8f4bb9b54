/*
 * Describes one document requirement: a type string and a mandatory flag that must be present,
 * plus optional English and Arabic labels.
 */
package ae.mitevel.dari.core.remote.response.document

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequiredDocument(
    @Json(name = "documentType") val documentType: String,
    @Json(name = "labelEn") val labelEn: String?,
    @Json(name = "labelAr") val labelAr: String?,
    @Json(name = "mandatory") val isMandatory: Boolean,
)
