/*
 * Delegates the individual party lookup to the remote source, passing the EID or unified number
 * and the optional party type unchanged.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.SearchPartyResponse

internal suspend fun DRCRepoImpl.fetchIndividualPartyInfoRequest(
    eidOrUnifiedNumber: String,
    partyType: String?
): Result<RemoteResponse<SearchPartyResponse>> {
    return remote.getIndividualPartyDetails(eidOrUnifiedNumber, partyType)
}
