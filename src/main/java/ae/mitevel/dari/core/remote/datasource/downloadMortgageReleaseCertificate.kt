/*
 * Forwards the application id to the mortgage release certificate call and returns the raw
 * response unchanged.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun DocumentsService.downloadMortgageReleaseCertificate(applicationId: Long): Response<ResponseBody> = downloadMortgageReleaseCertificate(applicationId)
