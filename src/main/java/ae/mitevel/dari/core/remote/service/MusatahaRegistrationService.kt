/*
 * Declares Retrofit endpoints under dotnet/api/v1 for a musataha application: load it by id,
 * compute fees for an amount, list permissions, save contract details, and add, update or delete a
 * musateh entry. Add and update send the same AddMusatehRequest body and differ only in POST
 * versus PUT.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.AddMusatehRequest
import ae.mitevel.dari.core.remote.response.musataharegistration.CalculateFeesResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaApplicationDetails
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaPermissionResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.SaveMusatahaRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MusatahaRegistrationService {

    @GET("dotnet/api/v1/application/{applicationId}")
    suspend fun getMusatahaApplication(@Path("applicationId") applicationId: Long): Response<RemoteResponse<MusatahaApplicationDetails>>

    /**
     * The application id goes into the path and the Double amount is sent as a query parameter, so
     * an amount of 1500.0 is sent as amount=1500.0.
     */
    @GET("dotnet/api/v1/interperosnal-musatah/calculate/{applicationId}")
    suspend fun calculateFees(
        @Path("applicationId") applicationId: Long,
        @Query("amount") amount: Double
    ): Response<RemoteResponse<CalculateFeesResponse>>

    @GET("dotnet/api/v1/interpersonal-musataha/permissions")
    suspend fun getPermissions(): Response<RemoteResponse<List<MusatahaPermissionResponse>>>

    @POST("dotnet/api/v1/interpersonal-musataha/save")
    suspend fun saveContractDetails(@Body request: SaveMusatahaRequest): Response<RemoteResponse<Any>>

    @POST("dotnet/api/v1/interpersonal-musataha/add-musataha")
    suspend fun addMusateh(@Body request: AddMusatehRequest): Response<RemoteResponse<Any>>

    @PUT("dotnet/api/v1/interpersonal-musataha/update-musataha")
    suspend fun updateMusateh(@Body request: AddMusatehRequest): Response<RemoteResponse<Any>>

    /**
     * Both ids are nullable, and Retrofit leaves out a query parameter whose value is null, so
     * passing only userId sends userId with no companyId key.
     */
    @DELETE("dotnet/api/v1/interpersonal-musataha/delete-musataha/{applicationId}")
    suspend fun deleteMusateh(
        @Path("applicationId") applicationId: Long,
        @Query("userId") userId: Long?,
        @Query("companyId") companyId: Long?
    ): Response<RemoteResponse<Any>>

    companion object
}
