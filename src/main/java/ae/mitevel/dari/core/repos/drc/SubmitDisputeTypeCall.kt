/*
 * Sends the dispute classification for one step of the current application: type, sector, category
 * and subject ids plus a subject description. Each of the four ids may be null and is forwarded as
 * it is, with no check here. The application id is read from the repository when the call is
 * invoked.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

class SubmitDisputeTypeCall (
    private val impl: DRCRepoImpl,
    private val disputeType: Long?,
    private val disputeSector: Long?,
    private val disputeCategory: Long?,
    private val disputeSubject: Long?,
    private val disputeSubjectDescription: String,
    private val stepKey: String,
){
    suspend operator fun invoke(): Result<RemoteResponse<Any>> {
        return impl.remote.submitDisputeType(
            applicationId = impl.applicationRepo.applicationId,
            disputeType = disputeType,
            disputeSector = disputeSector,
            disputeCategory = disputeCategory,
            disputeSubject = disputeSubject,
            disputeSubjectDescription = disputeSubjectDescription,
            stepKey = stepKey,
        )
    }
}
