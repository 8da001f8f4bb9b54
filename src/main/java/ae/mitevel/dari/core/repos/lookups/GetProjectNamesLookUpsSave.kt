package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.response.ProjectsLookUpResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class GetProjectNamesLookUpsSave(
    private val repo: LookUpsRepoImpl,
) {

    suspend operator fun invoke(response: RemoteResponse<ProjectsLookUpResponse>) {
        // Requires a non-null result; otherwise !! throws NullPointerException.
        repo.saveProjectNamesLookUps(response.result!!)
    }
}
