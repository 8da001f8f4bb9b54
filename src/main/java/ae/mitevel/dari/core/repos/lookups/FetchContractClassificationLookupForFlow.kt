/*
 * Makes the same remote getContractClassificationLookup call as fetchContractClassificationLookup
 * and returns the Result unchanged; the two bodies are identical, so a change to the call belongs
 * in both.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.contract.ContractClassificationLookup

internal suspend fun fetchContractClassificationLookupForFlow(repo: LookUpsRepoImpl): Result<RemoteResponse<List<ContractClassificationLookup>>> {
    return repo.remote.getContractClassificationLookup()
}
