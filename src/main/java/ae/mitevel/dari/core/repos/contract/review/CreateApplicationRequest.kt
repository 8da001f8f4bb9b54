/*
 * Builds a create-application request from the type's remote key and the optional contract id,
 * then sends it through the application remote. A null contract id is passed on as it is.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.application.getRemoteKey

internal suspend fun ApplicationReviewRepoImpl.createApplicationRequest(
    applicationType: ApplicationType,
    contractId: Long?
): Result<RemoteResponse<CreateApplicationResponse>> {
    return applicationRemote.createApplication(
        CreateApplicationRequest(
            applicationType.getRemoteKey().key,
            contractId
        ), false
    )
}
