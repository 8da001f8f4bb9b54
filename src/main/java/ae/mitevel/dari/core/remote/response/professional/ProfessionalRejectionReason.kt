/*
 * Holds one note record: two timestamps kept as strings, note text and type, and two ids, all
 * nullable with null defaults.
 */
package ae.mitevel.dari.core.remote.response.professional

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfessionalRejectionReason(
    val creationTimestamp: String? = null,
    val updateTimestamp: String? = null,
    val notes: String? = null,
    val noteType: String? = null,
    val actionedUserId: Long? = null,
    val id: Long? = null
)
