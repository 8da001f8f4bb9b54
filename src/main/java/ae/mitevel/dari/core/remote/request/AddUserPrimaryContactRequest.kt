/*
 * Primary contact details for a user; only dateOfBirth may be null, as a java.util.Date.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class AddUserPrimaryContactRequest(
    val eidOrUnified: String,
    val email: String,
    val mobile: String,
    val dateOfBirth: Date?
)
