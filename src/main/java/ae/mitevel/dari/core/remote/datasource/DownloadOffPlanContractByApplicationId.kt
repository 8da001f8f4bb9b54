/*
 * Requests the off-plan contract for one application ID and returns the service's unconverted body
 * wrapped in a Retrofit Response.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun downloadOffPlanContractByApplicationId(
    service: DocumentsService,
    applicationId: Long
): Response<ResponseBody> =
    service.downloadOffPlanContractByApplicationId(applicationId)
