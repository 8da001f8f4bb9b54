/*
 * Holds a record of ids, timestamps, names and flags parsed from JSON by a generated Moshi
 * adapter; every property is nullable and defaults to null, so any field may be missing.
 */
package ae.mitevel.dari.core.remote.response.professional

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicDetail(
    val id: Long? = null,
    val creationTimestamp: String? = null,
    val updateTimestamp: String? = null,
    val companyId: Long? = null,
    val userId: Long? = null,
    val applicationId: Long? = null,
    val active: Boolean? = null,
    val professionTypeId: Long? = null,
    val municipalityId: Long? = null,
    val companyName: String? = null,
    val professionClassificationId: Long? = null,
    val trackingState: Int? = null,
    val entityIdentifier: String? = null
)
