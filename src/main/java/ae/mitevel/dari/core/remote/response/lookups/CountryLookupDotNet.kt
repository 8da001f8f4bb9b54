/*
 * Nullable country id, both names and a constant, read under countryId by its adapter.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryLookupDotNet(
    val id: Long?,
    val countryNameEn: String?,
    val countryNameAr: String?,
    val countryConst: String?

)
