/*
 * Stores project-name lookups through the shared repository implementation whenever a response
 * carries them.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.response.ProjectsLookUpResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

class ElmsProjectNamesSave(private val impl: LookUpsRepoImpl) {
    suspend operator fun invoke(response: RemoteResponse<ProjectsLookUpResponse>) {
        // A null result skips saving entirely.
        response.result?.let { impl.saveProjectNamesLookUps(it) }
    }
}
