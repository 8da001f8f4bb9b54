/*
 * Returns the given remote response unchanged, as the same object.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun passThroughRemoteResponse(
    response: RemoteResponse<Any>
): RemoteResponse<Any> = response
