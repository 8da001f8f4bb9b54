/*
 * Holds a primary contact's names, identifiers, contact details and related IDs. Every field is
 * nullable and defaults to null, so JSON may omit any key. dateOfBirth is read with whatever
 * adapter the Moshi instance supplies for java.util.Date.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PrimaryContactResponse(
    val eidOrUnified: String? = null,
    val email: String? = null,
    val id: Long? = null,
    val isDefault: Boolean? = null,
    val mobile: String? = null,
    val nameAr: String? = null,
    val nameEn: String? = null,
    val applicationId: Long? = null,
    val licenseNumber: String? = null,
    val emirateId: String? = null,
    val unifiedNumber: String? = null,
    val type: String? = null,
    val lessorIsPrimaryContact: Boolean? = null,
    val userId: Long? = null,
    val nationalityAr: String? = null,
    val nationalityEn: String? = null,
    val dateOfBirth: Date? = null,
)
