/*
 * Observes a party-removal request held as a mediator source, and detaches that source once a
 * result other than Loading arrives. On success it removes the party from the controller's
 * manually added plaintiffs or defendants, depending on the step. It then rebuilds the selector
 * field's options, records whether that selector passes validation, and hides or shows the
 * matching empty-state field. Finally it reports success and asks the screen to refresh both
 * empty-state fields and the selector. Errors and loading only set the local view state.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.EmptyViewField
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.drc.DRC
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

internal class PartyRemovalResultHandler(
    private val mediator: MediatorLiveData<CreateApplicationEvent>,
    private val request: LiveData<out Result<*>>,
    private val field: ApplicationField,
    private val stepKey: String,
    private val controller: DRCController,
    private val party: DRCParty,
    private val state: MutableLiveData<CreateApplicationViewState>
) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        if (result !is Result.Loading) {
            mediator.removeSource(request)
        }

        when (result) {
            is Result.Success -> {
                // Both empty-state keys are listed whatever the step, plus the selector's own key.
                val ids = mutableListOf(
                    "FIELD_EMPTY_PLAINTIFFS",
                    "FIELD_EMPTY_DEFENDANTS",
                    field.key
                )

                // Any step key other than the plaintiff step takes the defendant branch.
                val isPlaintiffs = stepKey == DRC.Step.PLAINTIFF_INFO.key
                if (isPlaintiffs) {
                    controller.manuallyAddedPlaintiffs.remove(party)
                    // The cast throws if the field is not an OwnersMultipleSelectorField; after
                    // it, the smart cast lets options be assigned on the next line.
                    val options = controller.getPlaintiffFieldParties(field as OwnersMultipleSelectorField)
                    field.options = options
                    // The selector counts as valid while at least one plaintiff is manually added
                    // or selected; with no validation map nothing is recorded.
                    controller.validationMap?.put(
                        "FIELD_PLAINTIFFS_SELECTOR",
                        controller.manuallyAddedPlaintiffs.isNotEmpty() || controller.selectedPlaintiffs.isNotEmpty()
                    )
                    val emptyField = controller.stepFields?.find {
                        it.key == "FIELD_EMPTY_PLAINTIFFS" && it is EmptyViewField
                    } as? EmptyViewField
                    // The empty-state view is shown only when no options remain, such as after
                    // removing the last party.
                    emptyField?.isHidden = options.isNotEmpty()
                } else {
                    controller.manuallyAddedDefendants.remove(party)
                    val options = controller.getDefendantFieldParties(field as OwnersMultipleSelectorField)
                    field.options = options
                    controller.validationMap?.put(
                        "FIELD_DEFENDANTS_SELECTOR",
                        controller.manuallyAddedDefendants.isNotEmpty() || controller.selectedDefendants.isNotEmpty()
                    )
                    val emptyField = controller.stepFields?.find {
                        it.key == "FIELD_EMPTY_DEFENDANTS" && it is EmptyViewField
                    } as? EmptyViewField
                    emptyField?.isHidden = options.isNotEmpty()
                }

                controller.sendApplicationState?.invoke(CreateApplicationViewState.FetchingFieldDataSuccess)
                controller.sendApplicationEvent?.invoke(
                    CreateApplicationEvent.RefreshFields(ids, true)
                )
            }

            is Result.Error -> state.value = CreateApplicationViewState.FetchingFieldDataFailed(result)
            Result.Loading -> state.value = CreateApplicationViewState.FetchingFieldData
        }
    }
}
