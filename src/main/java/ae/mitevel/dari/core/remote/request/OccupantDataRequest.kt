/*
 * Moshi-serialized occupant request body; eid is required, and propertyId defaults to null when
 * omitted.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OccupantDataRequest(
    val eid: String,
    val name: String?,
    val nameAr: String?,
    val relationshipId: Long?,
    val dateOfBirth: String?,
    val propertyId: Long? = null
)
