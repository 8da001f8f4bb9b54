/*
 * Stores a new buying percentage on the matching buyer of a buyers-buying field, then revalidates.
 * The buyer is looked up by id among the BuyerData entries stored under the field's key. The field
 * is notified only when such a buyer exists. Revalidation of this field and of all fields still
 * runs when no buyer matches, but nothing runs if the key has no stored inputs.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField

internal class BuyingPercentageHandler(
    private val createApplicationStepFragment: CreateApplicationStepFragment
) : Function3<BuyersBuyingPercentageField, Buyer, Double, Unit> {
    override fun invoke(
        buyersBuyingField: BuyersBuyingPercentageField,
        changedBuyer: Buyer,
        newPercentage: Double
    ) {
        val viewModel = createApplicationStepFragment.viewModel
        val key = buyersBuyingField.key
        val inputs = viewModel.multipleFieldsInputMap[key]
        if (inputs != null) {
            // Update the share of the stored buyer with the same id
            val buyer = inputs
                .mapNotNull { (it.first as? BuyerData)?.buyer }
                .firstOrNull { it.id == changedBuyer.id }
            if (buyer != null) {
                buyer.buyingPercentage = newPercentage
                viewModel.notifyFieldValueChanged(buyersBuyingField)
            }
            viewModel.fieldValidationMap[key] = viewModel.validateBuyersBuying(buyersBuyingField)
            viewModel.validateAllFields()
        }
    }
}
