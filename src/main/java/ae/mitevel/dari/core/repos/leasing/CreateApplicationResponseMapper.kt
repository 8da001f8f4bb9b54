/*
 * Unwraps the payload of a create-application response, where a null result throws
 * NullPointerException instead of returning null.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class CreateApplicationResponseMapper {
    operator fun invoke(response: RemoteResponse<CreateApplicationResponse>): CreateApplicationResponse {
        return response.result!!
    }
}
