/*
 * Fetches an offplan-to-complete application by id from sale-service and deserializes it straight
 * into OffPlanApplicationDetails, a type from the local entity package rather than a remote
 * response model.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.local.entity.offplan.OffPlanApplicationDetails
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface OffPlanService {

    @GET("sale-service/api/v1/application/offplan-to-complete/{applicationID}")
    suspend fun getApplicationDetails(
        @Path("applicationID") applicationId: Long
    ): Response<RemoteResponse<OffPlanApplicationDetails>>

    companion object
}
