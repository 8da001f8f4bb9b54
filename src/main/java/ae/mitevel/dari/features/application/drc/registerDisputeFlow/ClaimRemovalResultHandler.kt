/*
 * Observes a claim-removal request that has been added as a mediator source, and detaches that
 * source once a result other than Loading arrives. On success it drops the matching claim from the
 * controller's added-claim list and sends the updated list as the field's new value. It then marks
 * field data as loaded and calls onRemoveSuccess. Errors and loading only set the local view
 * state.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

internal class ClaimRemovalResultHandler(
    private val mediator: MediatorLiveData<CreateApplicationEvent>,
    private val request: LiveData<out Result<*>>,
    private val controller: DRCController,
    private val field: ApplicationField,
    private val state: MutableLiveData<CreateApplicationViewState>,
    private val onRemoveSuccess: () -> Unit,
    private val claimId: Long
) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        // Loading is followed by a final result, so the source stays attached until Success or
        // Error arrives.
        if (result !is Result.Loading) {
            mediator.removeSource(request)
        }
        when (result) {
            is Result.Success -> {
                // removeAll drops every claim with this id, including duplicates, and does nothing
                // if none match.
                controller.addedClaimDemand.removeAll(ClaimIdMatcher(claimId))
                controller.sendApplicationEvent?.invoke(
                    CreateApplicationEvent.NotifyMultipleFieldValueChanged(
                        field.key, controller.addedClaimDemand
                    )
                )
                state.value = CreateApplicationViewState.FetchingFieldDataSuccess
                onRemoveSuccess()
            }

            is Result.Error -> {
                state.value = CreateApplicationViewState.FetchingFieldDataFailed(result)
            }

            Result.Loading -> {
                state.value = CreateApplicationViewState.FetchingFieldData
            }
        }
    }
}
