/*
 * Describes one profession listing. id and licenseNumber are non-nullable, so an object cannot be
 * built without them. Every other field, including rate, may be null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfessionResponse(
    val id: Long,
    val name: String?,
    val nameAr: String?,
    val ownerType: String?,
    val professionTypeEn: String?,
    val professionTypeAr: String?,
    val licenseNumber: String,
    val tradeLicenseNumber: String?,
    val email: String?,
    val mobile: String?,
    val imageUrl: String?,
    val isCertified: Boolean?,
    val rate: Double?,
)
