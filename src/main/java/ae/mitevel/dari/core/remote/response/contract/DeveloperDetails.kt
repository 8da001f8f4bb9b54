/*
 * Holds a developer's English and Arabic names, trade license number and contact details, all
 * nullable, decoded from JSON through Moshi.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeveloperDetails(
    val developerNameEn: String?,
    val developerNameAr: String?,
    val tradeLicenseNumber: String?,
    val email: String?,
    val phoneNumber: String?,
    val website: String?
)
