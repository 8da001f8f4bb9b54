/*
 * Acknowledgement record read from JSON; all six fields are nullable, with English and Arabic
 * municipality and entity names.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class AcknowledgementDetail(
    val municipalityEn: String?,
    val municipalityAr: String?,
    val acknowledgementNo: String?,
    val acknowledgementDate: Date?,
    val entityNameEn: String?,
    val entityNameAr: String?
)
