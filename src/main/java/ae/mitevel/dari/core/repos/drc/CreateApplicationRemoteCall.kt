/*
 * Builds a create-application request from an application type and passes it to the data source,
 * returning that call's Result unchanged so the caller handles success and failure.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.application.getRemoteKey

suspend fun createApplicationRemoteCall(
    remote: ApplicationDataSource, applicationType: ApplicationType
): Result<RemoteResponse<CreateApplicationResponse>> {

    // Only the key string of the type's remote key goes into the request, not the type itself.
    val request =
        CreateApplicationRequest(applicationType = applicationType.getRemoteKey().key)

    // The request sends the type's remote key to the (non-.NET) create endpoint.
    return remote.createApplication(request,useDotNetApi = false)
}
