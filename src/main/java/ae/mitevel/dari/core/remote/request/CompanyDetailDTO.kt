/*
 * Carries six optional company text fields, each defaulting to null, so any subset can be
 * supplied.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyDetailDTO(
    val tradeLicenseNumber: String? = null,
    val nameAr: String? = null,
    val nameEn: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val userRole: String? = null
)
