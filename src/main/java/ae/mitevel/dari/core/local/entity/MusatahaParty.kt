/*
 * Describes one party in a Musataha record, either a person or a company, with their share
 * figures.
 */
package ae.mitevel.dari.core.local.entity

data class MusatahaParty(
    val userId: Long?,
    val companyId: Long?,
    val eid: String? = null,
    val tradeLicenseNo: String? = null,
    val nameEn: String? = null,
    val nameAr: String? = null,
    val sharePercentage: Double = 0.0,
    val transactionShare: Double = 0.0,
    val isCompany: Boolean = tradeLicenseNo != null
)
