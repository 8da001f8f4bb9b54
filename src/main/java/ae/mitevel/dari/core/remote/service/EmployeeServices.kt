/*
 * Declares the Retrofit calls of owner-service for a company's employees and their permissions.
 * Each call returns the HTTP Response around a RemoteResponse envelope, so error statuses come
 * back as values rather than exceptions. saveEmployee builds the add-employee application, and the
 * details and checkout calls then refer to it by its applicationId in the path. The listing calls
 * page through results with page and size query values.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.AddEmployeeRequest
import ae.mitevel.dari.core.remote.request.DeactivateEmployeeRequest
import ae.mitevel.dari.core.remote.request.SaveEmployeeRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.employee.AddEmployeeApplicationDetails
import ae.mitevel.dari.core.remote.response.employee.EmployeeDetailsResponse
import ae.mitevel.dari.core.remote.response.employee.EmployeePropertyResponse
import ae.mitevel.dari.core.remote.response.employee.EmployeeResponse
import ae.mitevel.dari.core.remote.response.employee.PermissionGroupsResponse
import ae.mitevel.dari.core.remote.response.employee.PermissionGroupContainer
import ae.mitevel.dari.core.remote.response.employee.ProfileEnabledService
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The company's employees: the list, details, activation and the add-employee application.
 */
interface EmployeeServices {

    @GET("owner-service/api/v1/company/profile/enabled-services")
    suspend fun checkProfileEnabledServices(): Response<RemoteResponse<ProfileEnabledService>>

    /**
     * The parameter order is size, then page, which is the reverse of getEmployeeListByPage.
     * Callers passing positional arguments must mind the order, since both are Int and a swap
     * still compiles.
     */
    @GET("owner-service/api/v1/employee/{userId}/properties")
    suspend fun getEmployeePropertiesByUserId(
        @Path("userId") userId: Long,
        @Query("size") size: Int,
        @Query("page") page: Int
    ): Response<RemoteResponse<EmployeePropertyResponse>>

    /**
     * A null name is left out of the query string.
     */
    @GET("owner-service/api/v1/employee")
    suspend fun getEmployeeListByPage(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("name") name: String?
    ): Response<RemoteResponse<EmployeeResponse>>

    @POST("owner-service/api/v1/employee/final")
    suspend fun saveToFinalEmployee(@Body request: SaveEmployeeRequest): Response<RemoteResponse<Any>>

    @GET("owner-service/api/v1/employee/permission/groups")
    suspend fun getSystemPermissions(): Response<RemoteResponse<PermissionGroupContainer>>

    /**
     * Saves one part of the add-employee application, named by its applicationTask.
     */
    @POST("owner-service/api/v1/employee/application")
    suspend fun saveEmployee(@Body empRequestModel: AddEmployeeRequest): Response<RemoteResponse<Any>>

    /**
     * The call has no body parameter, so Retrofit sends an empty POST body. The admin checkout
     * below differs in returning a String in the envelope instead of Any.
     */
    @POST("owner-service/api/v1/employee/application/{applicationId}/checkout")
    suspend fun checkoutAddEmployeeApplication(@Path("applicationId") applicationId: Long): Response<RemoteResponse<Any>>

    @POST("owner-service/api/v1/employee/application/{applicationId}/checkout-admin")
    suspend fun checkoutCompanyAdmin(@Path("applicationId") applicationId: Long): Response<RemoteResponse<String>>

    @GET("owner-service/api/v1/employee/permission")
    suspend fun getAllPermissions(): Response<RemoteResponse<PermissionGroupsResponse>>

    @GET("owner-service/api/v1/employee/application/{applicationId}")
    suspend fun getAddEmployeeApplicationDetails(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<AddEmployeeApplicationDetails>>

    /**
     * Deletion is a POST to the delete sub-path rather than an HTTP DELETE.
     */
    @POST("owner-service/api/v1/employee/{userId}/delete")
    suspend fun deleteEmployee(@Path("userId") userId: Long): Response<RemoteResponse<Any>>

    @GET("owner-service/api/v1/employee/{userId}")
    suspend fun getEmployeeDetailsByUser(@Path("userId") userId: Long): Response<RemoteResponse<EmployeeDetailsResponse>>

    /**
     * Deactivation sends its details as a request body, while reactivation below sends only the
     * user id in the path; both use PUT.
     */
    @PUT("owner-service/api/v1/employee/deactivate")
    suspend fun deActivateEmployee(@Body request: DeactivateEmployeeRequest): Response<RemoteResponse<Any>>

    @PUT("owner-service/api/v1/employee/{userId}/reactivate")
    suspend fun reActivateEmployee(@Path("userId") userId: Long): Response<RemoteResponse<Any>>
}
