/*
 * Returns the response's result, throwing NullPointerException on null.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.response.RemoteResponse

class SubmitDisputeTypeResult {
    suspend operator fun invoke(
        response: RemoteResponse<Any>
    ) = response.result!!

}
