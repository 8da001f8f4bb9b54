/*
 * Adds a side effect to an upstream flow of owner contact results. Each collection routes
 * emissions through OwnersPrimaryContactCollector, which updates the controller before passing
 * them on.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.LeasingOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OwnersPrimaryContactFlow(
    private val controller: LeaseController,
    private val owners: List<LeasingOwner>,
    private val flow: Flow<Result<Pair<LeasingOwner, Result.Success<List<PrimaryContact>>>>>
) : Flow<Result<Pair<LeasingOwner, Result.Success<List<PrimaryContact>>>>> {

    override suspend fun collect(collector: FlowCollector<Result<Pair<LeasingOwner, Result.Success<List<PrimaryContact>>>>>) {
        // A new wrapping collector is made for each collect call.
        flow.collect(OwnersPrimaryContactCollector(controller, owners, collector))
    }

}
