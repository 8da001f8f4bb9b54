/*
 * Returns the law firm add-or-update response as it is.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.response.RemoteResponse

class AddUpdateLawFirmMapper  {
    fun map(response: RemoteResponse<Any>): RemoteResponse<Any> {
        return response
    }
}
