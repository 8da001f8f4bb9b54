/*
 * Returns the payload of a create-application response; a null result throws NullPointerException.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

fun unwrapCreateApplicationResponse(response: RemoteResponse<CreateApplicationResponse>): CreateApplicationResponse {
    return response.result!!
}
