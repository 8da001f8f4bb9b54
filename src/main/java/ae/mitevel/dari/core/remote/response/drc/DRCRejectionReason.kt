/*
 * Carries one rejection note's timestamps, text, type and user ids, and every field is optional
 * and defaults to null.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DRCRejectionReason(
    val creationTimestamp: String? = null,
    val updateTimestamp: String? = null,
    val notes: String? = null,
    val noteType: String? = null,
    val actionedUserId: Long? = null,
    val id: Long? = null,
)
