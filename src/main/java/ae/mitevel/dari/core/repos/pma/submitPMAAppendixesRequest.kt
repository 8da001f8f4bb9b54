/*
 * Sends the given appendix pairs to the data source under the current application id, returning
 * its Result directly.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun PMARepoImpl.submitPMAAppendixesRequest(appendixes: List<Pair<String, String>>): Result<RemoteResponse<Any>> =
    dataSource.submitPMAAppendixes(
        applicationId = applicationRepo.applicationId,
        appendixes = appendixes
    )
