/*
 * Fetches the dispute user type lookup list from the repository's remote source and returns the
 * wrapped Result unchanged, for callers to check and save.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeUserTypeResponse

suspend fun DRCRepoImpl.fetchDisputeUserTypeLookup():
        Result<RemoteResponse<List<DisputeUserTypeResponse>>> =
        remote.getDisputeUserTypeLookup()
