/*
 * Describes a JSON body in which applicationType is the only required field. Every other property
 * defaults to null, and mortgageContractId is read and written under the key mortgageId.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationValidateRequest(
    val applicationType: String,
    val plotId: Long? = null,
    val plotIds: List<Long>? = null,
    val leaseContractId: Long? = null,
    val contractId: Long? = null,
    val applicationId: Long? = null,
    val licenseSourceId: Long? = null,
    val licenseNumber: String? = null,
    val pmaType: String? = null,
    val involvedParties: String? = null,
    @Json(name = "mortgageId") val mortgageContractId: Long? = null,
    val applicationNumber: Long? = null,
)
