/*
 * Matches ids equal to partyId; a null partyId matches nothing.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

class PartyUploadedDocFilter(private val partyId: Long?) : Function1<Long, Boolean> {
    override fun invoke(p1: Long): Boolean = partyId != null && p1 == partyId
}
