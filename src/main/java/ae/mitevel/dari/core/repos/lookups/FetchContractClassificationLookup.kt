/*
 * Suspends while the repository's remote source fetches the contract classification lookups,
 * returning the Result as is; the response type matches what saveContractClassifications takes.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.contract.ContractClassificationLookup

internal suspend fun fetchContractClassificationLookup(repo: LookUpsRepoImpl): Result<RemoteResponse<List<ContractClassificationLookup>>> {
    return repo.remote.getContractClassificationLookup()
}
