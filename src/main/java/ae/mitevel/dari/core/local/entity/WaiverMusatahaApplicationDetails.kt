/*
 * Groups a property's id and contract details with its buyer, tenant and owner party lists.
 */
package ae.mitevel.dari.core.local.entity

data class WaiverMusatahaApplicationDetails (
    val propertyId : Long,
    val contractDetails : ContractDetails,
    val buyers : List<MusatahaParty>,
    val tenants : List<MusatahaParty>,
    val owners : List<MusatahaParty>
)
