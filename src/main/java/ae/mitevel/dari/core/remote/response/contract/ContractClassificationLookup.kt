/*
 * A classification record with a required Int id and nullable nameEn, nameAr and
 * classificationConst strings.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContractClassificationLookup(
    val id: Int,
    val nameEn: String?,
    val nameAr: String?,
    val classificationConst: String?
)
