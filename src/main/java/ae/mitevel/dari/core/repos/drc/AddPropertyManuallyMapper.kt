/*
 * Picks the first manually added property out of the response list.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DRCManuallyAddedPropertyResponse

class AddPropertyManuallyMapper  {
    fun map(response: RemoteResponse<List<DRCManuallyAddedPropertyResponse>>): DRCManuallyAddedPropertyResponse {
        // Throws if result is null or the list is empty.
        return response.result!!.first()
    }
}
