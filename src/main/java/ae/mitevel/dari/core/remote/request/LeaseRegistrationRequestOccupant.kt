/*
 * Request body with a nullable application id, an optional property id that defaults to null, and
 * a required occupant list.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaseRegistrationRequestOccupant(
    val applicationId: Long?,
    val propertyId: Long? = null,
    val occupants: List<OccupantDataRequest>
)
