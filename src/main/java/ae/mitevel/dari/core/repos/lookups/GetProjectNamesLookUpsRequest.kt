/*
 * Requests project name lookups from the repository's remote source and returns the wrapped Result
 * unchanged.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ProjectsLookUpResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class GetProjectNamesLookUpsRequest(
    private val repo: LookUpsRepoImpl,
    private val isElmsProjectId: Boolean?,
) {

    suspend operator fun invoke(): Result<RemoteResponse<ProjectsLookUpResponse>> {
        return repo.remote.getProjectNamesLookUps(isElmsProjectId)
    }
}
