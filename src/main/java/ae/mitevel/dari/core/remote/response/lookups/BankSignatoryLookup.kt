/*
 * A bank signatory's user id with optional English and Arabic names.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankSignatoryLookup(
    val userId: Long,
    val nameEn: String?,
    val nameAr: String?
)
