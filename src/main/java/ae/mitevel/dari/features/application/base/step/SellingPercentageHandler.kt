/*
 * Applies a new selling percentage for one owner of an owners-selling-percentage field, then
 * revalidates that field and the whole form.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField

internal class SellingPercentageHandler(private val fragment: CreateApplicationStepFragment) :
    (OwnersSellingPercentageField, OwnerSellingData, Double) -> Unit {

    override fun invoke(
        field: OwnersSellingPercentageField,
        owner: OwnerSellingData,
        percentageValue: Double
    ) {
        val viewModel = fragment.viewModel
        // Only entries flagged true are searched, matched by owner id; on a match, both the stored
        // entry and the passed owner get the new value and the view model is told the field
        // changed.
        viewModel.multipleFieldsInputMap[field.key]?.let { list ->
            list.filter { pair ->
                pair.second == true
            }.mapNotNull {
                it.first as? OwnerSellingData
            }.find {
                it.ownerId == owner.ownerId
            }?.let {
                it.sellingPercentage = percentageValue
                owner.sellingPercentage = percentageValue
                viewModel.notifyFieldValueChanged(field)
            }
            // Validation runs whenever the field has stored inputs, even if no owner matched.
            viewModel.run {
                fieldValidationMap[field.key] = viewModel.validateOwnersSelling(field)
                validateAllFields()
            }
        }
    }
}
