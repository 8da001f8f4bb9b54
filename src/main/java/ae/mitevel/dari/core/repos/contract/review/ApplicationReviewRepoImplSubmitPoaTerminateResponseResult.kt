/*
 * Extracts the termination response's payload string; a null payload throws NullPointerException.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun submitPoaTerminateResponseResult(response: RemoteResponse<String>): String {
    return response.result!!
}
