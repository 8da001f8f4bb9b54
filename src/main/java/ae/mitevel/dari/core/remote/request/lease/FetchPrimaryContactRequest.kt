/*
 * Request body for looking up a primary contact, where every field is optional and defaults to
 * null.
 */
package ae.mitevel.dari.core.remote.request.lease

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchPrimaryContactRequest(
    val applicationId: Long? = null,
    val licenseNumber: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val emirateId: String? = null,
    val unifiedNumber: String? = null,
    val ownerId: Long? = null
)
