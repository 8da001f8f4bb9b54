/*
 * Handles each update from a request that removes a law firm representative, observed through a
 * MediatorLiveData. Loading and error results become view states. Success drops the representative
 * from the controller's list, rebuilds the selector field's options from the controller, tells the
 * form to update and refresh that field, and then calls the success callback. Any result other
 * than Loading detaches the request from the mediator.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Implements a function type so it can serve as the mediator's observer, and `request` must be the
 * same LiveData that was added as a source.
 */
internal class OnRemoveFromInputFieldByIdCallback(
    private val mediator: MediatorLiveData<CreateApplicationEvent>,
    private val request: LiveData<Result<Any>>,
    private val field: ApplicationField,
    private val controller: DRCController,
    private val state: MutableLiveData<CreateApplicationViewState>,
    private val onRemoveSuccess: () -> Unit,
    private val representative: LawFirmDetails
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val result = value as Result<*>?
        // Once the removal request has finished, stop observing it
        if (result !is Result.Loading) {
            mediator.removeSource(request)
        }

        when (result) {
            // A null result is ignored, but the source has already been removed, because null is
            // not Loading.
            null -> Unit
            is Result.Loading -> {
                state.value = CreateApplicationViewState.FetchingFieldData
            }
            is Result.Error -> {
                state.value = CreateApplicationViewState.FetchingFieldDataFailed(result)
            }
            is Result.Success<*> -> {
                val refreshedKeys = mutableListOf(field.key)
                // Removes every entry equal to the representative, duplicates included, before the
                // parties are rebuilt from the remaining list.
                controller.representatives.removeAll { it == representative }
                val parties = controller.getRepresentativeFieldParties()
                (field as OwnersMultipleSelectorField).options = parties
                controller.sendApplicationEvent?.invoke(
                    CreateApplicationEvent.NotifyMultipleFieldValueChanged(
                        field.key,
                        parties
                    )
                )
                controller.sendApplicationEvent?.invoke(
                    CreateApplicationEvent.RefreshFields(
                        refreshedKeys,
                        true
                    )
                )
                state.value = CreateApplicationViewState.FetchingFieldDataSuccess
                onRemoveSuccess()
            }
        }
    }
}
