/*
 * Unwraps the PMA details from a remote response, throwing a NullPointerException when its result
 * is null.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse

internal class GetPmaApplicationDetailsResponse {
    suspend operator fun invoke(response: RemoteResponse<AddPMAApplicationDetailsResponse>): AddPMAApplicationDetailsResponse {
        return response.result!!
    }
}
