/*
 * Passes the application id straight to the service's lease contract download, returning its raw
 * response.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun DocumentsService.downloadLeaseContract(applicationId: Long): Response<ResponseBody> = downloadLeaseContract(applicationId)
