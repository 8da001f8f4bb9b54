package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.response.RemoteResponse

// Passes the remote response on unchanged.
internal suspend fun removeClaimResponse(response: RemoteResponse<Any>): RemoteResponse<Any> =
    response
