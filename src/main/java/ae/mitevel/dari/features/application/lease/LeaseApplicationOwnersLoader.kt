/*
 * Fetches each lease owner's primary contacts in parallel flows and exposes the merged results as
 * LiveData. The controller's Onwani address selection is refreshed first. Each success is paired
 * with its owner, and OwnersPrimaryContactFlow records successes into the controller before
 * observers see them.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.LeasingOwner
import ae.mitevel.dari.core.utils.flowOF
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

internal class LeaseApplicationOwnersLoader(
    private val controller: LeaseController,
    private val applicationId: Long
) : (Pair<*, *>) -> Any? {
    override fun invoke(data: Pair<*, *>): Any? {
        controller.updateMultipleOnwaniAddressesSelectionFromProperties()
        val owners = controller.owners
        // Merged flows emit in completion order, not owner order, and non-success results pass
        // through without an owner.
        val merged = owners.map { owner ->
            flowOF { controller.fetchOwnerPrimaryContact(owners, owner, applicationId) }
                .map { result ->
                    @Suppress("UNCHECKED_CAST")
                    (if (result is Result.Success) Result.Success(owner to result) else result)
                        as Result<Pair<LeasingOwner, Result.Success<List<PrimaryContact>>>>
                }
        }.merge()
        // ResultCastFunction only recasts each emission to Result.
        return Transformations.map(
            OwnersPrimaryContactFlow(controller, owners, merged).asLiveData(),
            ResultCastFunction()
        )
    }
}
