/*
 * Hands back the add-manual-party response unchanged, with no conversion.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.response.RemoteResponse

class AddManualPartyInfoMapper  {
    fun map(response: RemoteResponse<Any>): RemoteResponse<Any> {
        return response
    }
}
