/*
 * Packs one party's identifiers and type, together with the application id, into an
 * AddRemoveManualPartyRequest and sends it through impl.remote.addManualParty when invoked.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.request.drc.AddRemoveManualPartyRequest

class AddManualPartyInfoCall(
    private val impl: DRCRepoImpl,
    private val applicationId: Long,
    private val eid: String?,
    private val unifiedNo: String?,
    private val licenseNumber: String?,
    private val email: String?,
    private val passportNo: String?,
    private val partyType: String
) {

    /**
     * Identifier fields may be null and pass through as given; only partyType must be supplied.
     */
    suspend operator fun invoke() = impl.remote.addManualParty(
        AddRemoveManualPartyRequest(
            applicationId,
            eid,
            unifiedNo,
            licenseNumber,
            email,
            passportNo,
            partyType
        )
    )
}
