/*
 * Sends the chosen plaintiffs of the current application to the remote source. Each DRCParty
 * becomes a DRCPartyDetails carrying its emirates id, unified number, license number, email,
 * passport number and manual flag. The application id is read from the repository when the call is
 * invoked.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.drc.DRCPartyDetails
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.RemoteResponse

class SubmitDisputePlaintiffsCall (
    private val impl: DRCRepoImpl,
    private val selectedPlaintiffs: List<DRCParty>,
){
    suspend operator fun invoke(): Result<RemoteResponse<Any>> {
        return impl.remote.submitDisputePlaintiffs(
            applicationId = impl.applicationRepo.applicationId,
            selectedPlaintiffs = selectedPlaintiffs.map {
                with( it ) {
                    // Comparing with true turns a null manual flag into false.
                    DRCPartyDetails(eid, unifiedNo = unifiedNo, licenseNumber = licenseNumber, email = email, passportNo = passportNo, manualAddedParty = manualAddedParty == true)
                }
            },
        )
    }
}
