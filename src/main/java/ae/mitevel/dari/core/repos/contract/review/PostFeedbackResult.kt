package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.response.RemoteResponse

// Unwraps the payload of a feedback response; a missing result is treated as an error.
internal suspend fun postFeedbackResult(
    response: RemoteResponse<String>
): String {
    // The !! throws NullPointerException when result is null, so callers get an exception and
    // never an empty string.
    return response.result!!
}
