/*
 * Lookup entry with a required id and an optional Arabic name, English name and key.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class POATypeLookup(
    val id: Long,
    val nameAr: String?,
    val nameEn: String?,
    val key: String?
)
