/*
 * Holds one lessor record read from JSON; name is its only non-null property, and every other
 * property is nullable with no default.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lessor(
    val applicationId: Long?,
    val name: String,
    val nameAr: String?,
    val mobileNumber: String?,
    val email: String?,
    val lessorId: String?,
    val ownerId: Long?,
    val tradeLicenseNumber: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
    val eidOrUnified: String?
)
