/*
 * Holds an individual tenant's identity and contact fields, all nullable; the paired adapter reads
 * unifiedNumber from the JSON key "unified".
 */
package ae.mitevel.dari.core.remote.response.lease

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IndividualTenantDetails(
    val eid: String?,
    val unifiedNumber: String?,
    val email: String?,
    val phoneNumber: String?,
    val nameEn: String?,
    val nameAr: String?,
    val businessFlags: List<String>?,
    val birthDate: String?
)
