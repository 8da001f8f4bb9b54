/*
 * Declares the Retrofit endpoints for workflow tasks: marking one as read, listing one
 * application's tasks by status, and a paged task search. Each call is a suspend function that
 * returns the raw Response, so callers can check the HTTP status before they unwrap the
 * RemoteResponse envelope.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.TaskServiceRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.TaskResponseContainer
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TaskService {

    @PUT("workflow-service/api/v1/task/mark-read/{task_id}")
    suspend fun markTaskAsOpened(
        @Path("task_id") taskId: Long
    ): Response<RemoteResponse<Any?>>

    /**
     * The sort key is fixed in the path, and page, size, status and applicationId are added to the
     * query string after it.
     */
    @GET("workflow-service/api/v1/task/search?sort=creationTimestamp")
    suspend fun getApplicationPendingTasks(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("status") status: String,
        @Query("applicationId") applicationId: Long
    ): Response<RemoteResponse<TaskResponseContainer>>

    /**
     * The search is a POST, so its filters travel in the body, and results come newest first by
     * creation time. Retrofit leaves a null isNotification out of the query.
     */
    @POST("workflow-service/api/v1/task/search?direction=desc&sort=creationTimestamp")
    suspend fun getTasks(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("isNotification") isNotification: Boolean?,
        @Body request: TaskServiceRequest?
    ): Response<RemoteResponse<TaskResponseContainer>>
}
