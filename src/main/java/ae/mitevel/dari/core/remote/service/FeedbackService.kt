/*
 * Declares the Retrofit calls to the workflow-service feedback endpoints. Each returns the HTTP
 * Response around a RemoteResponse envelope, so error statuses come back as values rather than
 * exceptions.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.feedback.FeedbackInitRequest
import ae.mitevel.dari.core.remote.request.feedback.FeedbackPostRequest
import ae.mitevel.dari.core.remote.request.feedback.FeedbackResponse
import ae.mitevel.dari.core.remote.request.feedback.UpdateFeedbackSystemRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface FeedbackService {

    /**
     * Starts a survey session; its id is needed to post the answers.
     */
    @POST("workflow-service/api/v1/feedback/session")
    suspend fun initFeedBack(@Body request: FeedbackInitRequest): Response<RemoteResponse<FeedbackResponse>>

    /**
     * The session id from initFeedBack's reply goes in the path, where Retrofit URL-encodes it,
     * and the answers go as the request body.
     */
    @POST("workflow-service/api/v1/feedback/session/{sessionId}")
    suspend fun postFeedBack(
        @Path("sessionId") sessionId: String,
        @Body request: FeedbackPostRequest
    ): Response<RemoteResponse<Any>>

    /**
     * Marks the application's feedback as given.
     */
    @POST("workflow-service/api/v1/feedback/update")
    suspend fun updateDariWithFeedback(@Body request: UpdateFeedbackSystemRequest): Response<RemoteResponse<String>>
}
