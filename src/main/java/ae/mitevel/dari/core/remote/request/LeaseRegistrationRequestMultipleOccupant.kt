/*
 * Holds optional application and property ids plus a required occupant list for Moshi.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaseRegistrationRequestMultipleOccupant(
    val applicationId: Long?,
    val propertyId: Long?,
    val occupants: List<OccupantDataRequest>,
)
