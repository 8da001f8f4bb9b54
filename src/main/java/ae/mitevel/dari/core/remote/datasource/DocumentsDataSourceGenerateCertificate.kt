/*
 * Asks the service to generate an application's certificate; the RemoteResponse body carries a
 * Boolean.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

suspend fun DocumentsDataSource.generateCertificate(applicationId: Long): Response<RemoteResponse<Boolean>> =
    service.generateCertificate(applicationId)
