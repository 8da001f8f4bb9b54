/*
 * Request body for creating an application; only applicationType is required, and every other
 * field may be left out.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

/**
 * When left out of the constructor call, leaseContractId copies contractId and elmsPropertyId
 * copies propertyId instead of being null.
 */
@JsonClass(generateAdapter = true)
data class CreateApplicationRequest(
    val applicationType: String,
    val contractId: Long? = null,
    val leaseContractId: Long? = contractId,
    val propertyId: Long? = null,
    val municipalityId: Long? = null,
    val licenseSourceId: Long? = null,
    val licenseNumber: String? = null,
    val pmaType: String? = null,
    val elmsPropertyId: Long? = propertyId,
    val propertiesIds: List<Long>? = null,
    val involvedParties: String? = null,
    val mortgageId: String? = null,
    val isSubPma: Boolean? = null,
)
