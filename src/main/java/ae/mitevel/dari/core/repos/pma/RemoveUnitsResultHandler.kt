/*
 * Returns the remove-units response unchanged, with no unwrapping or checks.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun removeUnitsResultHandler(response: RemoteResponse<Any>): RemoteResponse<Any> {
    return response
}
