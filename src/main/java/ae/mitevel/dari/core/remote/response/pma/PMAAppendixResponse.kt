/*
 * Holds the Arabic and English appendix texts of a PMA, both nullable, decoded by a Moshi
 * generated adapter using the property names as keys.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PMAAppendixResponse(
    val appendixAr: String?,
    val appendixEn: String?
)
