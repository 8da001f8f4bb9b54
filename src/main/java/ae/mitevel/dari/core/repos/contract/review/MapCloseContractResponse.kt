/*
 * Unwraps the close-contract response's result string, throwing a NullPointerException if that
 * result is null.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun mapCloseContractResponse(
    response: RemoteResponse<String>
): String {
    return response.result!!
}
