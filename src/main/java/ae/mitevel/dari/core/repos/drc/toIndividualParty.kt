/*
 * Converts an individual party search response to a local Party with the shared toLocal mapper.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.SearchPartyResponse

internal suspend fun toIndividualParty(response: RemoteResponse<SearchPartyResponse>): Party {
    // A null result throws NullPointerException.
    return response.result!!.toLocal()
}
