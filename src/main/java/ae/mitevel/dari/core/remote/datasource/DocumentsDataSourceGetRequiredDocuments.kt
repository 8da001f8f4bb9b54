/*
 * Lists the documents an application needs, after translating the ApplicationTypeKey with
 * getRemoteKey.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.document.RequiredDocument
import retrofit2.Response

suspend fun DocumentsDataSource.getRequiredDocuments(
    applicationTypeKey: ApplicationTypeKey,
    applicationId: Long
): Response<RemoteResponse<List<RequiredDocument>>> {
    // The service takes the translated key, not the ApplicationTypeKey itself, so this lookup has
    // to happen before the call.
    val remoteKey = getRemoteKey(applicationTypeKey)
    return service.getRequiredDocuments(remoteKey, applicationId)
}
