/*
 * Returns the cancellation checkout response as given, with no mapping or checks.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun checkoutCancellationResponse(response: RemoteResponse<Any>): RemoteResponse<Any> {
    return response
}
