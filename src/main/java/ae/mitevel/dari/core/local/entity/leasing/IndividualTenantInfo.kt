/*
 * Individual tenant details; only businessFlags is non-null and only dateOfBirth can be
 * reassigned.
 */
package ae.mitevel.dari.core.local.entity.leasing

data class IndividualTenantInfo(
    val eid: String?,
    val unifiedNumber: String?,
    val email: String?,
    val phoneNumber: String?,
    val nameEn: String?,
    val nameAr: String?,
    val businessFlags: List<String>,
    var dateOfBirth: String?
)
