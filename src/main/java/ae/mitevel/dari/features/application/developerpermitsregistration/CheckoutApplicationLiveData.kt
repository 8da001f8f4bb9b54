/*
 * Builds a LiveData that fetches details of the application whose id the developer permits
 * repository currently holds, and caches a successful result on the controller before passing it
 * downstream.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer
import ae.mitevel.dari.core.utils.flowOF

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.flow.map

internal class CheckoutApplicationLiveData(private val controller: PermitsController) :
    (Any) -> LiveData<Result<OffPlanPermitsDetailsContainer>> {

    /**
     * The argument is never read; the lookup always uses the repository's current applicationId.
     */
    override fun invoke(p1: Any): LiveData<Result<OffPlanPermitsDetailsContainer>> {
        return flowOF {
            controller.developerPermitsRepo.getApplicationDetails(
                controller.developerPermitsRepo.applicationId
            )
        }.map {
            if (it is Result.Success) {
                // Only a success overwrites the controller's container, so an error leaves the
                // previous value in place while still being emitted.
                controller.offPlanPermitsDetailsContainer = it.data
            }
            it
        }.asLiveData()
    }
}
