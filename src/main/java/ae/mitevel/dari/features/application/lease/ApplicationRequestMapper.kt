/*
 * Ignores its argument and reloads, as LiveData, the lease application request for the
 * repository's current application id.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData

class ApplicationRequestMapper(
    private val controller: LeaseController,
) : (Any) -> LiveData<Result<LeaseApplicationRequest>> {
    override fun invoke(p1: Any): LiveData<Result<LeaseApplicationRequest>> {
        return controller.getLeaseApplicationRequest(controller.leaseRepo.applicationId)
    }
}
