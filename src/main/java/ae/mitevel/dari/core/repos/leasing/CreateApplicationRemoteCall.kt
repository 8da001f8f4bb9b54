/*
 * Builds a CreateApplicationRequest from the leasing-specific creation params and the application
 * type's remote key. It then sends the request through the application data source with
 * useDotNetApi set to false and returns that Result unchanged.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey

internal class CreateApplicationRemoteCall(
    private val applicationType: ApplicationType,
    private val remote: ApplicationDataSource,
    private val params: ApplicationRepo.CreateApplicationParams,
) {
    suspend operator fun invoke(): Result<RemoteResponse<CreateApplicationResponse>> {
        // The constructor accepts the general ApplicationRepo params, but only the LeasingRepo
        // subtype carries the contract, property and municipality ids. Any other params type makes
        // the call throw before a request is built.
        val params = params as? LeasingRepo.CreateApplicationParams ?: throw Exception("params not correct type")
        val request = CreateApplicationRequest(
            applicationType = applicationType.getRemoteKey().key,
            contractId = params.contractId,
            propertyId = params.propertyId,
            municipalityId = params.municipalityId,
            propertiesIds = params.propertiesIds
        )
        return remote.createApplication(request, useDotNetApi = false)
    }
}
