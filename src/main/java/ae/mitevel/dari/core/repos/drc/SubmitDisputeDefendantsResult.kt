package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.response.RemoteResponse

// Unwraps the response payload, which must be present.
internal suspend fun submitDisputeDefendantsResult(response: RemoteResponse<Any>): Any =
    response.result!!
