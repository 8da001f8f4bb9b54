/*
 * Returns the expert opinion checkout response unchanged, without parsing its string.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.response.RemoteResponse

class CheckoutExpertOpinionApplicationMapper {
    fun map(response: RemoteResponse<String>): RemoteResponse<String> {
        return response
    }
}
