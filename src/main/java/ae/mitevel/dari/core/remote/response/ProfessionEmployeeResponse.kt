/*
 * Holds one professional's details read from JSON; every field is nullable, so a missing or null
 * key leaves its property null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfessionEmployeeResponse(
    val id: Long?,
    val nameEn: String?,
    val nameAr: String?,
    val professionTypeEn: String?,
    val professionTypeAr: String?,
    val imageUrl: String?,
    val email: String?,
    val mobile: String?,
    val tradeLicenseNumber: String?,
    val isCertified: Boolean?,
)
