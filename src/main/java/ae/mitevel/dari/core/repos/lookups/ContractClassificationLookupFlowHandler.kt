/*
 * Suspending callback that takes a remote response holding contract classification lookups and
 * passes only its result to the repository's saveContractClassification.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.contract.ContractClassificationLookup

class ContractClassificationLookupFlowHandler(private val repo: LookUpsRepoImpl) :
    suspend (RemoteResponse<List<ContractClassificationLookup>>) -> Unit {

    override suspend fun invoke(response: RemoteResponse<List<ContractClassificationLookup>>) {
        repo.saveContractClassification(response.result)
    }

}
