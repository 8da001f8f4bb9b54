/*
 * Data record of nullable strings and one nullable contract percentage; MusatehDetailsJsonAdapter
 * leaves any missing key null.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusatehDetails(
    val musatehNameEn: String?,
    val musatehNameAr: String?,
    val emiratesId: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
    val email: String?,
    val phoneNumber: String?,
    val contractPercentage: Double?,
)
