/*
 * Asks the documents service for the off-plan title deed of one application and returns the raw
 * response, status and headers included.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun downloadOffPlanTitleDeedByApplicationId(
    service: DocumentsService,
    applicationId: Long
): Response<ResponseBody> =
    service.downloadOffPlanTitleDeedByApplicationId(applicationId)
