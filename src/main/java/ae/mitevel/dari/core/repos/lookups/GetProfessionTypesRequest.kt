/*
 * Fetches all profession types from the repository's remote source, with no parameters, and
 * returns the Result unchanged.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lookups.ProfessionTypeLookup

internal class GetProfessionTypesRequest(
    private val repo: LookUpsRepoImpl
) {

    suspend operator fun invoke(): Result<RemoteResponse<List<ProfessionTypeLookup>>> {
        return repo.remote.getProfessionTypes()
    }
}
