/*
 * Returns a create-application response's result, throwing NullPointerException when it is null.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun createApplicationResultUnwrapper(response: RemoteResponse<CreateApplicationResponse>): CreateApplicationResponse {
    return response.result!!
}
