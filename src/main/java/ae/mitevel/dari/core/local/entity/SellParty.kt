/*
 * Describes one sale party by share percentage and identifiers, with isCompany marking whether it
 * is a company.
 */
package ae.mitevel.dari.core.local.entity

data class SellParty(
    val id: Long,
    val sharePercentage: Double,
    val unifiedNumber: String?,
    val emiratesID: String?,
    val licenseNumber: String?,
    val isCompany: Boolean
)
