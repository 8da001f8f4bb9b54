/*
 * Wraps three feedback service calls, each run through the inherited getResult, while the Moshi
 * instance and token-expiration flow are only passed to BaseDataSource.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.feedback.FeedbackInitRequest
import ae.mitevel.dari.core.remote.request.feedback.FeedbackPostRequest
import ae.mitevel.dari.core.remote.request.feedback.UpdateFeedbackSystemRequest
import ae.mitevel.dari.core.remote.service.FeedbackService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class FeedbackDataSource(
    private val service: FeedbackService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>,
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun initFeedback(feedbackInitRequest: FeedbackInitRequest) = getResult {
        service.initFeedBack(feedbackInitRequest)
    }

    /**
     * sessionID goes to the service unchanged as its first argument, ahead of the request body.
     */
    suspend fun postFeedback(sessionID: String, feedbackPostRequest: FeedbackPostRequest) = getResult {
        service.postFeedBack(sessionID, feedbackPostRequest)
    }

    /**
     * The UpdateFeedbackSystemRequest is built here, so callers supply only the application id.
     */
    suspend fun updateDariWithFeedback(applicationId: Long) = getResult {
        service.updateDariWithFeedback(
            UpdateFeedbackSystemRequest(
                applicationId,
            )
        )
    }
}
