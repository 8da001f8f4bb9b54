/*
 * Wraps a downstream collector so each successful owner contact result is saved into the
 * controller's map before it is forwarded.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.LeasingOwner
import kotlinx.coroutines.flow.FlowCollector

class OwnersPrimaryContactCollector<T>(
    private val controller: LeaseController,
    private val owners: List<LeasingOwner>,
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Result.Success<*>) {
            // A null ownerId also maps to -1. With owners 5 and 7 the lists go under keys 5 and 7,
            // overwriting earlier lists.
            val data = value.data as Pair<*, *>
            // A single owner is stored under -1
            controller.ownersPrimaryContactMap[(if (owners.size > 1) (data.first as LeasingOwner).ownerId else null) ?: -1L] =
                ((data.second as Result.Success<*>).data as Collection<PrimaryContact>).toMutableList()
        }

        // Non-success values reach downstream unchanged.
        collector.emit(value)
    }

}
