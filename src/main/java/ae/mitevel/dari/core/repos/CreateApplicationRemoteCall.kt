/*
 * Builds a create-application request from company parameters and sends it through the given data
 * source, returning the raw remote result without unwrapping it.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey

suspend fun CompanyRepoImp.createApplicationRemoteCall(
    applicationType: ApplicationType,
    source: ApplicationDataSource,
    params: ApplicationRepo.CreateApplicationParams
) : Result<RemoteResponse<CreateApplicationResponse>> {
    // Only CompanyRepo.CreateApplicationParams supplies licenseSourceId and licenseNumber, so any
    // other params subtype throws before the request is sent.
    val createParams = params as? CompanyRepo.CreateApplicationParams ?: throw Exception("params not correct type")
    // The application type travels as the key of its remote mapping, alongside the two license
    // fields.
    return source.createApplication(CreateApplicationRequest(
        applicationType.getRemoteKey().key,
        licenseSourceId = createParams.licenseSourceId,
        licenseNumber = createParams.licenseNumber
    ), false)
}
