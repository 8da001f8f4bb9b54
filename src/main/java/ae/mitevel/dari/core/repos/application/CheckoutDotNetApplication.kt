/*
 * Asks the remote service to check out the repository's current application, sending only the key
 * string of the type's remote key, and returns the remote result unchanged.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun ApplicationRepoImp.checkoutDotNetApplication(
    applicationType: ApplicationType
): Result<RemoteResponse<Any>> {
    val applicationTypeKey = applicationType.getRemoteKey().key
    return remote.checkoutApplication(
        applicationId = this._applicationId,
        applicationType = applicationTypeKey,
    )
}
