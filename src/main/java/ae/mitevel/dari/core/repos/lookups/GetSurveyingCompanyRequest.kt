/*
 * Fetches surveying companies; unlike the other requests, its Result wraps a bare list with no
 * RemoteResponse envelope.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lookups.SurveyLookup

internal class GetSurveyingCompanyRequest(
    private val repo: LookUpsRepoImpl
) {

    suspend operator fun invoke(): Result<List<SurveyLookup>> {
        return repo.remote.getSurveyingCompany()
    }
}
