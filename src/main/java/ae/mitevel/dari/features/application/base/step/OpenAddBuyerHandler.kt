/*
 * Reacts to a request to open the add-party screen for one entry of a multiple-input field. It
 * records the field on the view model as the target for additions, then looks up that entry in the
 * view model's stored inputs. Only when the entry is flagged true and holds party data does it
 * emit an event with the application id, current step key, the party data and an owner id. The
 * owner id falls back to -1 when the field type has no owner or the buyer id is null.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.BuyerAddPOAField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.OwnerAddPOAField
import ae.mitevel.dari.core.local.entity.application.PartyData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent

internal class OpenAddBuyerHandler(private val fragment: CreateApplicationStepFragment) :
    (MultipleInputApplicationField<*>, Int) ->
    Unit {
    override fun invoke(field: MultipleInputApplicationField<*>, itemAdded: Int) {
        val viewModel = fragment.viewModel
        // Set before the lookup, so the target changes even when no event is emitted.
        viewModel.fieldToAddTo = field
        (viewModel.multipleFieldsInputMap[field.key])?.get(itemAdded)
            ?.takeIf { it.second }?.let { pair ->
                (pair.first as? PartyData)?.let { partyData ->
                    viewModel._event.value =
                        CreateApplicationEvent.OpenAddBuyer(
                            applicationId = viewModel.applicationRepo.applicationId,
                            stepKey = viewModel.currentStepKey,
                            buyerData = partyData,
                            ownerId =
                                when (field) {
                                    is OwnerAddPOAField -> field.owner.ownerId
                                    is BuyerAddPOAField -> field.buyer.buyer.id ?: -1L
                                    else -> -1L
                                },
                        )
                }
            }
    }
}
