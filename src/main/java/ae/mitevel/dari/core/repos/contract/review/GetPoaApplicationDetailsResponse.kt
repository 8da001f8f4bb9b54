/*
 * Unwraps the POA application details from a remote response, and a null result throws a
 * NullPointerException.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.poa.AddPOAApplicationResponse

internal class GetPoaApplicationDetailsResponse {
    suspend operator fun invoke(response: RemoteResponse<AddPOAApplicationResponse>): AddPOAApplicationResponse {
        return response.result!!
    }
}
