/*
 * Returns the checkout response unchanged; no mapping is applied to it.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun checkoutRegisterApplicationResponse(response: RemoteResponse<Any>): RemoteResponse<Any> {
    return response
}
