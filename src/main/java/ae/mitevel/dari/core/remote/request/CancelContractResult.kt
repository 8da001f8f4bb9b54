/*
 * Returns the cancellation response's result, throwing NullPointerException when it is null.
 */
package ae.mitevel.dari.core.remote.request

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun cancelContractResult(
    response: RemoteResponse<Any>
): Any {
    return response.result!!
}
