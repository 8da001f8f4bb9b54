/*
 * Sends the description text for one step of the current application to the remote source. The
 * application id is read from the repository each time the call is invoked.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

class SubmitDisputeDescriptionCall (
    private val impl: DRCRepoImpl,
    private val desc: String,
    private val stepKey: String,
){
    suspend operator fun invoke(): Result<RemoteResponse<Any>> {
        return impl.remote.submitDisputeDesc(
            applicationId = impl.applicationRepo.applicationId,
            desc = desc,
            stepKey = stepKey
        )
    }
}
