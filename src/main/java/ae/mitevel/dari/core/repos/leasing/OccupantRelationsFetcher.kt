/*
 * Requests the occupant relationship lookup list from the repository's remote data source and
 * returns the Result unchanged, with no mapping or storing.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lease.OccupantRelationshipResponse

internal class OccupantRelationsFetcher(
    private val repo: LeasingRepoImpl,
) {
    suspend operator fun invoke(): Result<RemoteResponse<List<OccupantRelationshipResponse>>> {
        return repo.remote.getOccupantRelationsLookup()
    }
}
