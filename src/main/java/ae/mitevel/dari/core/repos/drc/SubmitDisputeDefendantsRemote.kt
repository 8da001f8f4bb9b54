/*
 * Maps the selected defendants to request details and submits them with the application id via
 * remote.submitDisputeDefendants.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.drc.DRCPartyDetails
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun DRCRepoImpl.submitDisputeDefendantsRemote(
    selectedDefendants: List<DRCParty>,
): Result<RemoteResponse<Any>> {
    // Taken from applicationRepo at call time, not from the caller.
    val applicationId = applicationRepo.applicationId
    val defendantDetails = selectedDefendants.map { it.toDRCPartyDetails() }
    return remote.submitDisputeDefendants(applicationId, defendantDetails)
}

/**
 * Copies the identifier fields; a null manualAddedParty becomes false, so each detail carries a
 * definite flag.
 */
private fun DRCParty.toDRCPartyDetails() = DRCPartyDetails(
    eid = eid,
    unifiedNo = unifiedNo,
    licenseNumber = licenseNumber,
    email = email,
    passportNo = passportNo,
    manualAddedParty = manualAddedParty?:false
)
