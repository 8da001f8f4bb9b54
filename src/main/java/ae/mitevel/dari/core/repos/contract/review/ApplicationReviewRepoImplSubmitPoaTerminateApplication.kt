package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

suspend fun ApplicationReviewRepoImpl.submitPoaTerminateRequest(applicationID: Long): Result<RemoteResponse<String>> {
    // Errors from the remote call pass through unchanged, but any payload from a successful remote
    // call is dropped.
    return when (val result = remote.submitTerminatePOAApplication(applicationID)) {
        // A successful termination carries no payload, so an empty response is returned
        is Result.Success -> Result.Success(RemoteResponse(""))
        is Result.Error -> result
        is Result.Loading -> Result.Loading
    }
}
