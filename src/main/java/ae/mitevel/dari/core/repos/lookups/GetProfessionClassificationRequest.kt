/*
 * Fetches profession classifications for the profession id fixed at construction and returns the
 * remote Result as is; its payload type matches what GetProfessionClassificationMapper accepts.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lookups.ProfessionClassificationLookup

internal class GetProfessionClassificationRequest(
    private val repo: LookUpsRepoImpl,
    private val professionId: Long
) {

    suspend operator fun invoke(): Result<RemoteResponse<List<ProfessionClassificationLookup>>> {
        return repo.remote.getProfessionClassification(professionId)
    }
}
