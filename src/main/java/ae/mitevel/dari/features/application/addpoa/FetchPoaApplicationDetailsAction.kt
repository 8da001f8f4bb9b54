/*
 * Loads an existing POA application into the shared controller: its details, POA details, owners
 * as first parties and representative as second party. It then fetches POA types and runs the
 * lookup step on each value that is not loading.
 */
package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.core.local.entity.poa.POAApplicationDetails
import ae.mitevel.dari.core.utils.ignoreLoading
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.transformLatest

internal class FetchPoaApplicationDetailsAction(
    private val controller: AddPOAController,
) : (POAApplicationDetails) -> LiveData<*> {
    override fun invoke(details: POAApplicationDetails): LiveData<*> {
        with(controller) {
            poaApplicationDetails = details
            poaDetails = details.poaDetails
            firstParties.apply {
                clear()
                addAll(details.owners)
            }
            secondParty = details.representative
            // The controller fields above are set before the flow starts. transformLatest cancels
            // a lookup step still running for an older emission when a newer one arrives.
            return lookUpsRepo.listPOATypes()
                .ignoreLoading()
                .transformLatest(FetchLookupsFlatMapLatest(controller = this))
                .asLiveData()
        }
    }
}
