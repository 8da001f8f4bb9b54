/*
 * Groups an application id with optional POA and application details, the owner parties and an
 * optional representative.
 */
package ae.mitevel.dari.core.local.entity.poa

import ae.mitevel.dari.core.local.entity.Party

data class POAApplicationDetails(
    val applicationId: Long,
    val poaDetails: POADetails?,
    val applicationDetail: ApplicationDetail?,
    val owners: List<Party>,
    val representative: Party?,
)
