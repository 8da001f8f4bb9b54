/*
 * Extracts the result from a PMA contract details response. A null result throws
 * NullPointerException, so only responses with a result belong here.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse

private fun pmaContractDetailsUnwrapper(response: RemoteResponse<AddPMAApplicationDetailsResponse>): AddPMAApplicationDetailsResponse {
    return response.result!!
}
