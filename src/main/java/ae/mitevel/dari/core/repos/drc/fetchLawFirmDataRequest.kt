/*
 * Forwards the lawyer's EID to the remote source and returns its law firm lookup result without
 * further handling.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.FetchLawFirmResponse

internal suspend fun DRCRepoImpl.fetchLawFirmDataRequest(
    lawyerEID: String
): Result<RemoteResponse<FetchLawFirmResponse>> {
    return remote.fetchLawFirmData(lawyerEID)
}
