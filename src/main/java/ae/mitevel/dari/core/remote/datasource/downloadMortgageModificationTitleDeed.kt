/*
 * Passes application id then property id, in that order, to the service and returns its raw title
 * deed response.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun DocumentsService.downloadMortgageModificationTitleDeed(
    applicationId: Long, propertyID: Long,
): Response<ResponseBody> = downloadMortgageModificationTitleDeed(applicationId, propertyID)
