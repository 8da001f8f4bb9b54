/*
 * Carries two nullable appendix strings that Moshi maps to JSON.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PMAAppendixRequest(
    val appendixAr: String?,
    val appendixEn: String?
)
