/*
 * Carries lessor request data; both ids must be passed, while the six string fields default to
 * null when omitted.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrimaryLessorRequest(
    val applicationId: Long?,
    val ownerId: Long?,
    val name: String? = null,
    val nameAr: String? = null,
    val mobileNumber: String? = null,
    val eidOrUnified: String? = null,
    val email: String? = null,
    val tradeLicenseNumber: String? = null
)
