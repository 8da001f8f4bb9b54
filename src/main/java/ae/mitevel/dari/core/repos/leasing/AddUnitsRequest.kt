package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class AddUnitsRequest(private val leasingRepo: LeasingRepoImpl,
                              private val plotIds: List<Long>) {

    /**
     * The application id is read on each call, and plotIds is forwarded unchanged.
     */
    suspend operator fun invoke() : Result<RemoteResponse<Any>> {
        return leasingRepo.remote.addUnits(
            leasingRepo.applicationRepo.applicationId,
            plotIds
        )
    }

}
