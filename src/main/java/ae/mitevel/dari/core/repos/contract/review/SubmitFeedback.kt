/*
 * Submits a happiness-meter review in three remote calls. The first opens a feedback session that
 * carries the customer's details and ratings. The second posts the selected status and comment to
 * that session, and the third calls updateDariWithFeedback with the application id. Each call runs
 * only after the previous one succeeded, and an earlier failure returns a copy of its error or a
 * plain error.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.HappinessMeterReviewData
import ae.mitevel.dari.core.remote.request.feedback.EmbeddedData
import ae.mitevel.dari.core.remote.request.feedback.FeedbackInitRequest
import ae.mitevel.dari.core.remote.request.feedback.FeedbackPostRequest
import ae.mitevel.dari.core.remote.request.feedback.FeedbackSelected
import ae.mitevel.dari.core.remote.request.feedback.FeedbackUserResponse
import ae.mitevel.dari.core.remote.request.feedback.HappinessMeterStatus
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.application.getRemoteKey

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun ApplicationReviewRepoImpl.submitFeedback(
    applicationType: ApplicationType,
    happinessMeterReviewData: HappinessMeterReviewData,
    applicationNumber: String,
    language: String,
    applicationID: Long
): Result<RemoteResponse<String>> {

    // With no locally stored user there are no customer details to send, so the function fails
    // before making any network call.
    val user = userRepo.getUserFromLocal()?.userEntity
        ?: return Result.Error()

    // The fixed Locale.US keeps the day-month-year text independent of the device locale.
    val date = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        .format(Date(System.currentTimeMillis()))

    // Every name field falls back from the English name to the Arabic one and then to empty, so
    // first, last and full name all carry the same value.
    val embeddedData = EmbeddedData(
        serviceName = applicationType.getRemoteKey().key,
        customerFirstName = user.nameEn ?: user.nameAr.orEmpty(),
        customerLastName = user.nameEn ?: user.nameAr.orEmpty(),
        customerFullName = user.nameEn ?: user.nameAr.orEmpty(),
        customerEmail = user.email.orEmpty(),
        customerNumber = user.phone.orEmpty(),
        dateTime = date,
        feedback = happinessMeterReviewData.feedback.orEmpty(),
        applicationNumber = applicationNumber,
        NPS = happinessMeterReviewData.nps,
        NPSComment = happinessMeterReviewData.npsComment.orEmpty(),
        // Selected status sent as its rating score
        NewRating = when (happinessMeterReviewData.selectedStatus) {
            // This when has no else branch, so it compiles only while every HappinessMeterStatus
            // value is listed.
            HappinessMeterStatus.SAD -> "2"
            HappinessMeterStatus.NEUTRAL -> "3"
            HappinessMeterStatus.HAPPY -> "5"
        },
        languagePreference = language
    )

    val initResult = feedbackDataSource.initFeedback(
        FeedbackInitRequest(
            advance = false,
            embeddedData = embeddedData
        )
    )

    if (initResult !is Result.Success)
        return (initResult as? Result.Error)?.copy() ?: Result.Error()

    // A successful init without a session id gives an empty string, and the post is still sent
    // with it.
    val sessionId = initResult.data.result?.sessionId.orEmpty()

    // The response map is keyed by the selected status's status value as a string, and advance is
    // true here but false in the init request.
    val postResult = feedbackDataSource.postFeedback(
        sessionID = sessionId,
        FeedbackPostRequest(
            responses = FeedbackUserResponse(
                hashMap = mapOf(
                    happinessMeterReviewData.selectedStatus.status.toString() to
                            FeedbackSelected()
                ),
                comment = happinessMeterReviewData.feedback.orEmpty()
            ),
            advance = true
        )
    )

    if (postResult !is Result.Success)
        return (postResult as? Result.Error)?.copy() ?: Result.Error()

    // The last call's result, success or failure, is returned as it is.
    return feedbackDataSource.updateDariWithFeedback(applicationID)
}
