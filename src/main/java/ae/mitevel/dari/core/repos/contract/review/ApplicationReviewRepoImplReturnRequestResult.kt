/*
 * Unwraps a response's result string, throwing NullPointerException when it is null.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun returnRequestResult(response: RemoteResponse<String>): String {
    return response.result!!

}
