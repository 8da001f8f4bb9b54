/*
 * Forwards the application id to the mortgage modification certificate call; the caller must check
 * the response status.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun DocumentsService.downloadMortgageModificationCertificate(applicationId: Long): Response<ResponseBody> = downloadMortgageModificationCertificate(applicationId)
