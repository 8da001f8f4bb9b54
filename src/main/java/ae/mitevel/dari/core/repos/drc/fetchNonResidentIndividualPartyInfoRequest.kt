/*
 * Looks up a non-resident individual party through the remote source by passport number or email,
 * returning the wrapped result as is.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.SearchPartyResponse

internal suspend fun DRCRepoImpl.fetchNonResidentIndividualPartyInfoRequest(
    passportNoOrEmail: String
): Result<RemoteResponse<SearchPartyResponse>> {
    return remote.getNonResidentIndividualPartyDetails(passportNoOrEmail)
}
