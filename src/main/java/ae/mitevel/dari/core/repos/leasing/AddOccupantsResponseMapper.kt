/*
 * Passes the add-occupants response through unchanged, and invoke does no mapping.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class AddOccupantsResponseMapper() {

    suspend operator fun invoke(response: RemoteResponse<Any>): RemoteResponse<Any>{
        return response
    }
}
