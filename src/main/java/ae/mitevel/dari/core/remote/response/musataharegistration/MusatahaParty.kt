/*
 * Holds one party of an application: its ids, user type, required party type and rejection
 * details.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusatahaParty(

    val userId: Long?,

    val ownerId: Long?,

    val userType: String?,

    val partyType: String,

    val rejectionDate: String?,

    val rejectionReason: String?

)
