/*
 * Sends the chosen property ids of the current application to the remote source, with the list
 * passed on unchanged and the application id read when invoked.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

class SubmitDisputePropertiesCall (
    private val impl: DRCRepoImpl,
    private val propertiesIds: List<Long>,
){
    suspend operator fun invoke(): Result<RemoteResponse<Any>> {
        return impl.remote.submitDisputeProperties(
            applicationId = impl.applicationRepo.applicationId,
            propertiesIds = propertiesIds,
        )
    }
}
