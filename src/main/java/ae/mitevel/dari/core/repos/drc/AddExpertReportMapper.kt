/*
 * Turns an add-expert-report response into a WorkTerm built from the id and term of the returned
 * request.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.drc.WorkTerm
import ae.mitevel.dari.core.remote.request.drc.AddExpertReportsRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse

class AddExpertReportMapper  {
    fun map(response: RemoteResponse<AddExpertReportsRequest>): WorkTerm {
        // Throws NullPointerException when the response carries a null result.
        val request = response.result!!
        return WorkTerm(
            request.id,
            request.term,
        )
    }
}
