package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.response.ProjectsLookUpResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class GetProjectNamesLookUpsSave(
    private val repo: LookUpsRepoImpl,
) {

    suspend operator fun invoke(response: RemoteResponse<ProjectsLookUpResponse>) {
        // Saves only when the result is non-null; a null result is skipped.
        response.result?.let { repo.saveProjectNamesLookUps(it) }
    }
}
