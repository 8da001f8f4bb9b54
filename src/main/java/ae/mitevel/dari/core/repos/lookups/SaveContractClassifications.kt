/*
 * Inlined into each caller, this passes a contract classification response's result list to the
 * repository's saveContractClassification.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.contract.ContractClassificationLookup

internal suspend inline fun saveContractClassifications(
    repo: LookUpsRepoImpl,
    response: RemoteResponse<List<ContractClassificationLookup>>
) {
    // The result may be null, and it is passed on without any check.
    repo.saveContractClassification(response.result)
}
