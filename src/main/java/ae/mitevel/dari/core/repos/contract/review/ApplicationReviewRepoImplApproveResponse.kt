/*
 * Returns the result string of an approve response, and throws if it is null.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun unwrapApproveResponse(response: RemoteResponse<String>): String =
    response.result!!
