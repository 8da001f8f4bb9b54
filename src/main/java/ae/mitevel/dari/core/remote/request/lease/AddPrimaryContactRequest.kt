/*
 * Request body carrying a primary contact's identity, email and mobile; only eidOrUnified, email
 * and mobile have no defaults and must be supplied.
 */
package ae.mitevel.dari.core.remote.request.lease

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AddPrimaryContactRequest(
    val applicationId: Long? = null,
    val licenseNumber: String? = null,
    val emirateId: String? = null,
    val unifiedNumber: String? = null,
    val eidOrUnified: String,
    val email: String,
    val mobile: String,
    val dateOfBirth: Date? = null
)
