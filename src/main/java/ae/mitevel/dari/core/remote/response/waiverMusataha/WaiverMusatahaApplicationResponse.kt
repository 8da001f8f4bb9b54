/*
 * Groups the application and contract details, the buyer, tenant and owner lists, and the selected
 * paying party, each nullable so that absent keys parse.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WaiverMusatahaApplicationResponse(
    val applicationDetails: ApplicationDetails?,
    val contractDetails: ContractDetails?,
    val buyers: List<MusatahaParty>?,
    val tenants: List<MusatahaParty>?,
    val owners: List<MusatahaOwner>?,
    val selectedPartyToPay: String?,
)
