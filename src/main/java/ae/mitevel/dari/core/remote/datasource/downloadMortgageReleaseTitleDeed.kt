/*
 * Passes application id and property id, in that order, to the mortgage release title deed call
 * unchanged.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun DocumentsService.downloadMortgageReleaseTitleDeed(
    applicationId: Long, propertyID: Long,
): Response<ResponseBody> = downloadMortgageReleaseTitleDeed(applicationId, propertyID)
