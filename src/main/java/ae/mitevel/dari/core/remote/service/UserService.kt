/*
 * Declares the Retrofit endpoints for the signed-in user's profile, pending task counts, the
 * non-UAE account steps (email verification, link verification, password creation) and primary
 * contacts. Reading and updating the profile share one path and differ only by GET versus PUT.
 * Each call returns the raw Response, so callers check the HTTP status themselves. Calls typed
 * Response<Any> leave their reply body unparsed.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.AddUserPrimaryContactRequest
import ae.mitevel.dari.core.remote.request.NonUAEPassRequestBody
import ae.mitevel.dari.core.remote.request.SelectUserPrimaryContactRequest
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.PrimaryContactsResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.TasksCountResponse
import ae.mitevel.dari.core.remote.response.UserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {

    @GET("authentication-service/api/v1/user/profile")
    suspend fun getUser(): Response<UserResponse>

    /**
     * The fields to change are sent as name-value pairs, and the reply has the same type that
     * getUser returns.
     */
    @PUT("authentication-service/api/v1/user/profile")
    suspend fun updateProfile(@Body body: Map<String, String>): Response<UserResponse>

    @Suppress("unused")
    companion object {}


    /**
     * This call goes to workflow-service rather than authentication-service, and it sends the
     * whole id list in one request.
     */
    @POST("workflow-service/api/v1/task/count-pending")
    suspend fun fetchCompaniesNotificationsCount(@Body ids: List<Long>): Response<RemoteResponse<TasksCountResponse>>

    @POST("authentication-service/api/v1/user/non-uae/verify-link")
    suspend fun verifyReset(@Body body: Map<String, String>): Response<Any>

    /**
     * The username travels as a query parameter, while verifyReset sends its values in the body.
     */
    @POST("authentication-service/api/v1/user/non-uae/verify-email")
    suspend fun verifyCreation(@Query("username") username: String): Response<Any>
    @POST("authentication-service/api/v1/user/non-uae/create-password")

    suspend fun createNonUaePassword(@Body requestBody: NonUAEPassRequestBody) : Response<Any>

    /**
     * This is a POST, yet paging goes in the query and no body is sent.
     */
    @POST("authentication-service/api/v1/contact/fetchPrimaryContact")
    suspend fun getUserPrimaryContacts(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<PrimaryContactsResponse>

    /**
     * This call and selectUserPrimaryContact post to the same path. They differ only in the
     * request type and in whether the reply is parsed.
     */
    @POST("authentication-service/api/v1/contact/add-contact")
    suspend fun addUserPrimaryContact(@Body addPrimaryContactRequest: AddUserPrimaryContactRequest) : Response<PrimaryContactResponse>

    @POST("authentication-service/api/v1/contact/add-contact")
    suspend fun selectUserPrimaryContact(@Body addPrimaryContactRequest: SelectUserPrimaryContactRequest) : Response<Any>

    /**
     * The contact to remove is chosen only by the id in the path.
     */
    @DELETE("authentication-service/api/v1/contact/remove-contact/{id}")
    suspend fun removeUserPrimaryContact(@Path("id") id: Long) : Response<Any>

}
