/*
 * Retrofit endpoints for the valuation certificate flow: loading the lookup of valuation reasons,
 * loading an application's details by id, and saving the entered valuation details. The two GETs
 * declare a nullable body, while the save declares an untyped Any payload.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.valuationCertificate.SubmitValuationDetailsRequest
import ae.mitevel.dari.core.remote.request.valuationCertificate.ValuationReasonResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.valuationCertificate.ValuationCertificateApplicationDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CertificateService {

    @GET("dotnet/api/v1/lookup/property-valuation")
    suspend fun getValuationReasons(): Response<RemoteResponse<List<ValuationReasonResponse>>?>

    @GET("dotnet/api/v1/application/{applicationId}")
    suspend fun getValuationCertificateApplication(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<ValuationCertificateApplicationDetails>?>

    /**
     * The save has no application id in its path, so the request body is the only place the target
     * can come from.
     */
    @POST("dotnet/api/v1/unit-valuation-certificate/save")
    suspend fun submitValuationDetails(
        @Body request: SubmitValuationDetailsRequest
    ): Response<RemoteResponse<Any>>

    companion object
}
