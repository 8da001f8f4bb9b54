/*
 * Builds an AddRemoveManualPartyRequest from the identifiers and party type, then sends it through
 * remote.removeManualParty, returning its Result.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.drc.AddRemoveManualPartyRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun DRCRepoImpl.removeManualPartyRemote(
    applicationId: Long,
    eid: String?,
    unifiedNo: String?,
    licenseNumber: String?,
    email: String?,
    passportNo: String?,
    partyType: String,
): Result<RemoteResponse<Any>> {
    // Arguments are positional, so this order must match the request constructor's parameters;
    // null identifiers pass through as given.
    val request = AddRemoveManualPartyRequest(
        applicationId,
        eid,
        unifiedNo,
        licenseNumber,
        email,
        passportNo,
        partyType
    )
    return remote.removeManualParty(request)
}
