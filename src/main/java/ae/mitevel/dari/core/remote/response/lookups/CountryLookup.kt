/*
 * Nullable id and names for one nationality, keyed by CountryLookupJsonAdapter's JSON names.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryLookup(
    val id: Long?,
    val countryNameEn: String?,
    val countryNameAr: String?,

    )
